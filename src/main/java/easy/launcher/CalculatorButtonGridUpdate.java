/*
 * Holds every argument of one CalculatorButtonGrid call, so that Compose can restart that call
 * with the same values when its scope is invalidated. The Integer Compose passes in is ignored.
 * The stored flags are used instead, with the force bit set through the OR with 1 and then passed
 * through updateChangedFlags, while defaultFlags is passed unchanged so that parameters which took
 * defaults take them again.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import easy.launcher.calculator.ui.CalculatorUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of CalculatorButtonGrid: recomposes the grid with the arguments it last had.
 */
public final class CalculatorButtonGridUpdate implements Function2<Composer, Integer, Unit> {
    public final CalculatorState state;
    public final Function1 onButtonClick;
    public final Function1 onSpecialClick;
    public final Modifier modifier;
    public final LayoutDirection metrics;
    public final Density density;
    /**
     * The changed bitmask of the original call, describing each argument's stability.
     */
    public final int flags;
    /**
     * The bitmask of parameters whose default values were used in the original call.
     */
    public final int defaultFlags;

    public CalculatorButtonGridUpdate(CalculatorState state, Function1 onButtonClick, Function1 onSpecialClick, Modifier modifier,
                                      LayoutDirection metrics, Density density, int flags, int defaultFlags) {
        this.state = state;
        this.onButtonClick = onButtonClick;
        this.onSpecialClick = onSpecialClick;
        this.modifier = modifier;
        this.metrics = metrics;
        this.density = density;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The argument order must match CalculatorButtonGrid's signature, with the composer
        // followed by the two bitmasks.
        CalculatorUi.CalculatorButtonGrid(state, onButtonClick, onSpecialClick, modifier, metrics, density, composer,
                RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
