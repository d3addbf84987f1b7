/*
 * Zero-argument callback whose behaviour is chosen by mode; it always returns Unit. Modes 0 and 3,
 * and any other value, run the action once, guarded by a Boolean state. Mode 1 asks the action for
 * an event sink and sends it the current text field text. Mode 2 closes the calculator sheet if it
 * is visible, and otherwise runs the action. The state's value must be a Boolean for the guarded
 * modes and a TextFieldValue for mode 1.
 */
package easy.launcher;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final MutableState state;

    public ToggleAction(Function0 function0, MutableState mutableState, int i) {
        this.mode = i;
        this.action = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The flag is set before the action runs, so a repeated or re-entrant call sees
                // true and does nothing; the flag is never reset here.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    return unit;
                }
                this.state.setValue(true);
                this.action.invoke();
                return unit;
            case 1:
                // A null sink means nothing is emitted.
                EventSink eventSink = (EventSink) this.action.invoke();
                if (eventSink != null) {
                    eventSink.emit(((TextFieldValue) this.state.getValue()).getText());
                    return unit;
                }
                return unit;
            case 2:
                MutableState mutableState = this.state;
                if (easy.launcher.calculator.ui.CalculatorUi.isSheetVisible(mutableState)) {
                    mutableState.setValue(false);
                    return unit;
                }
                this.action.invoke();
                return unit;
            case 3:
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    return unit;
                }
                this.state.setValue(true);
                this.action.invoke();
                return unit;
            default:
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    return unit;
                }
                this.state.setValue(true);
                this.action.invoke();
                return unit;
        }
    }
}
