/*
 * Restart callback that redraws a checkable row with the captured enabled, checked, content and
 * default flags whenever the composer calls it again.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderAction implements Function2 {
    public final boolean $checked;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ComposeRenderAction(boolean enabled, boolean checked, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
        this.$enabled = enabled;
        this.$checked = checked;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the saved change flags and passes them through updateFlags
        // instead of using the flags the caller supplies.
        int changed = IntMath.updateFlags(this.$$changed | 1);
        CheckableRow.render(this.$enabled, this.$checked, this.$content, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
