/*
 * Restart lambda that re-invokes KoinStarter.Content with the padding, top bar lambda and changed
 * flags captured when it was created.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final float padding;
    public final Function1 topBarComposable;
    public final int changedFlags;

    public ComposableInvoker(float padding, Function1 topBarComposable, int changedFlags) {
        this.padding = padding;
        this.topBarComposable = topBarComposable;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The int in p2 is unboxed but unused. Instead, the saved flags with bit 0 set, passed
        // through updateChangedFlags, go to Content.
        KoinStarter.Content(padding, topBarComposable, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
