/*
 * Supplies the body of the calculator's bottom sheet as a ColumnScope content lambda. When Compose
 * invokes it, it either skips or draws the saved history through CalculatorHistorySheet. It passes
 * along the history view model, the calculator state and the two mutable states that the sheet
 * shares with the screen.
 */
package easy.launcher;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;

import easy.launcher.calculator.ui.CalculatorContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the calculator's bottom sheet: the saved history.
 */
public final class CalculatorScreenContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final CalculatorHistoryViewModel historyViewModel;
    public final LayoutDirection screenMetrics;
    public final CalculatorState calculatorState;
    public final Context context;
    /**
     * Handed unchanged to CalculatorHistorySheet together with sheetVisibleState; this lambda
     * reads neither state itself.
     */
    public final MutableState displayState;
    public final MutableState sheetVisibleState;

    public CalculatorScreenContent(CalculatorHistoryViewModel historyViewModel, LayoutDirection screenMetrics, CalculatorState calculatorState,
                                   Context context, MutableState displayState, MutableState sheetVisibleState) {
        this.historyViewModel = historyViewModel;
        this.screenMetrics = screenMetrics;
        this.calculatorState = calculatorState;
        this.context = context;
        this.displayState = displayState;
        this.sheetVisibleState = sheetVisibleState;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // When the changed flags report nothing new and the composer allows skipping, the output
        // of the last composition is kept by jumping to the end of this group.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The 0 gives no changed flags, so CalculatorHistorySheet must compare each argument
            // itself instead of relying on the caller.
            CalculatorContentKt.CalculatorHistorySheet(historyViewModel, calculatorState, displayState, sheetVisibleState, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
