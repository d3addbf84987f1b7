/*
 * A composable lambda that draws one calculator button's label from the four values captured at
 * construction.
 */
package easy.launcher;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import easy.launcher.calculator.ui.CalculatorLabelsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of one calculator button: its label.
 */
public final class CalculatorButtonContent implements Function2<Composer, Integer, Unit> {
    /**
     * These are fixed when the lambda is created, so every composition draws the label from these
     * same values.
     */
    public final PaddingValues padding;
    public final Density density;
    public final long colorValue;
    public final String label;

    public CalculatorButtonContent(PaddingValues padding, Density density, long colorValue, String label) {
        this.padding = padding;
        this.density = density;
        this.colorValue = colorValue;
        this.label = label;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skipped when the caller reports nothing changed and the composer may skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // Skipping leaves the previously composed label in place.
            composer.skipToGroupEnd();
        } else {
            // Passing 0 as the changed flags gives no stability hints, so the label composable
            // compares its arguments itself.
            CalculatorLabelsKt.CalculatorButtonLabel(label, padding, density, colorValue, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
