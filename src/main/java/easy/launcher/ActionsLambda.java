/*
 * A composable lambda for the calculator top bar's action slot. Each call emits
 * CalculatorHistoryAction with the held calculator state and sheet-visibility state, unless the
 * composer can skip it.
 */
package easy.launcher;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import easy.launcher.calculator.ui.CalculatorLabelsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The calculator top bar's actions: the history button, which toggles the sheet's visibility.
 */
public final class ActionsLambda implements Function3<RowScope, Composer, Integer, Unit> {
    public final CalculatorState calculatorState;
    public final MutableState sheetVisibleState;

    public ActionsLambda(CalculatorState calculatorState, MutableState sheetVisibleState) {
        this.calculatorState = calculatorState;
        this.sheetVisibleState = sheetVisibleState;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // The group is skipped only when the changed flags masked with 81 equal 16 and the
        // composer is skipping. Flags of 0 give 0 & 81 = 0, so the action is emitted.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CalculatorLabelsKt.CalculatorHistoryAction(calculatorState, sheetVisibleState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
