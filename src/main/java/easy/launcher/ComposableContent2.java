/*
 * Restart lambda that re-runs SelectableContent.render with the enabled flag, the selected flag,
 * the content lambda and the changed flags captured at construction.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent2 implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changedFlags;

    public ComposableContent2(boolean z, boolean z2, androidx.compose.runtime.internal.ComposableLambda content, int i) {
        this.enabled = z;
        this.selected = z2;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 1 of the saved flags before updateChangedFlags adjusts them for the restarted
        // call.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SelectableContent.render(this.enabled, this.selected, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
