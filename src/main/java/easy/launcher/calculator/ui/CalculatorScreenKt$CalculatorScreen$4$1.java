/*
 * Holds the sheet state and its visibility flag for the sheet effect, which calls showSheet.
 */
package easy.launcher.calculator.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs each time the sheet's visibility flag changes: opens or hides the sheet to match.
 */
public final class CalculatorScreenKt$CalculatorScreen$4$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final SheetState sheetState;
    public final MutableState visible;

    public CalculatorScreenKt$CalculatorScreen$4$1(SheetState sheetState, MutableState visible, Continuation<?> completion) {
        this.sheetState = sheetState;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The continuation is passed last, as Java calls a suspend function; returning showSheet's
        // result unchanged lets a pending expand or hide suspend this effect until it ends.
        return CalculatorScreenEffects.showSheet(sheetState, visible, continuation);
    }
}
