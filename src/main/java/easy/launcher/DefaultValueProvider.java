/*
 * Supplies defaults that all return zero. The two getters return plain longs, and the two
 * continuation-taking loaders return a boxed zero at once, so they never suspend.
 */
package easy.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public interface DefaultValueProvider {
    default long getDefaultLong(int placeholder, long previousItem) {
        return 0L;
    }

    default long getDefaultLongPair(int placeholder, long previousItem1, long previousItem2) {
        return 0L;
    }

    default Object loadDefaultPage(long placeholder, long startPosition, Continuation continuation) {
        return Boxing.boxLong(0L);
    }

    default Object loadDefaultValue(long placeholder, Continuation continuation) {
        return Boxing.boxLong(0L);
    }
}
