package easy.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Hands out a pair of listeners, as `ListenerPair` does.
 */
public interface ListenerProvider {
    Function1 getFirstListener();

    Function1 getSecondListener();
}
