/*
 * Adapts stored composable content to a two-argument function. Each invoke passes the content,
 * duration and adjusted flags, together with the given Composer, to Preconditions2.composeContent,
 * then returns Unit.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final long duration;
    public final Function0 content;
    public final int flags;

    public ComposableLambdaWrapper(Function0 content, long duration, int flags) {
        this.duration = duration;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is only unboxed and otherwise unused,
        // so a null or non-Integer value throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 1 set before updateChangedFlags converts them for this call.
        Preconditions2.composeContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.duration, composer, this.content);
        return Unit.INSTANCE;
    }
}
