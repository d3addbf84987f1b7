/*
 * Captures one CalculatorButton call, so that its recompose scope can call the button again with
 * identical arguments, including onClick. When Compose restarts the scope, the stored changed mask
 * is OR'd with 1 to mark the call as forced and passed through updateChangedFlags. defaultFlags
 * goes through untouched, so parameters left at their defaults stay defaulted. The Integer
 * argument of invoke is not used.
 */
package easy.launcher;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

import easy.launcher.calculator.ui.CalculatorUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of CalculatorButton: recomposes the button with the arguments it last had.
 */
public final class CalculatorButtonUpdate implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final String description;
    public final Modifier modifier;
    public final long colorValue;
    public final PaddingValues padding;
    public final Density density;
    public final Function0 onClick;
    /**
     * The changed bitmask from the button's original call, not the value passed to invoke.
     */
    public final int changed;
    /**
     * Marks which of the button's parameters used default values.
     */
    public final int defaultFlags;

    public CalculatorButtonUpdate(String label, String description, Modifier modifier, long colorValue, PaddingValues padding,
                                  Density density, Function0 onClick, int changed, int defaultFlags) {
        this.label = label;
        this.description = description;
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.padding = padding;
        this.density = density;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The arguments are passed in CalculatorButton's own order, ending with the composer and
        // the two masks.
        CalculatorUi.CalculatorButton(label, description, modifier, colorValue, padding, density, onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
