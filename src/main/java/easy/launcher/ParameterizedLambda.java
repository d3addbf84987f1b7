/*
 * Compose restart lambda that runs the render call again with the captured mask and updated change
 * flags.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedLambda implements Function2 {
    public final long $mask;
    public final int $$changed;

    public ParameterizedLambda(long $mask, int $$changed) {
        this.$mask = $mask;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the force bit so the rerun is not skipped, and updateChangedFlags then
        // adjusts the remaining flags.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long mask = this.$mask;
        Preconditions2.render(mask, composer, $changed);
        return Unit.INSTANCE;
    }
}
