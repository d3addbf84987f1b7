/*
 * Turns keyboard events into actions and returns whether each event was consumed. For kind 0 it
 * maps Android key codes to calls on the calculator state in first. It then copies the formatted
 * display into the MutableState in second so Compose redraws it. For kind 1, first and second are
 * suppliers called on each Delete press to get the current device and an event sink. Any other
 * kind returns Unit.
 */
package easy.launcher;

import com.ralvolia.feature.remote.domain.models.Device;
import com.ralvolia.feature.remote.network.utils.DeviceType;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.KeyEvent;

import easy.launcher.calculator.model.CalculatorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Several key handlers share one class: kind 0 drives the calculator and kind 1 forwards
 * backspace; what first and second hold depends on kind.
 */
public final class KeyHandlerFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public KeyHandlerFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Each key pair below is a main-row Android key code and its numeric-keypad
                // counterpart, so both keyboards act alike: 7–16 and 144–153 are the digits 0–9.
                int keyCode = ((KeyEvent) p0).getNativeKeyEvent().getKeyCode();
                CalculatorState state = (CalculatorState) this.first;
                MutableState formattedDisplay = (MutableState) this.second;
                switch (keyCode) {
                    case 7: 
                    // Every handled key changes the state first and then pushes
                    // getFormattedDisplay into the MutableState; the boxed true marks the event
                    // consumed.
                    case 144: state.inputDigit(0); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 8: 
                    case 145: state.inputDigit(1); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 9: 
                    case 146: state.inputDigit(2); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 10: 
                    case 147: state.inputDigit(3); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 11: 
                    case 148: state.inputDigit(4); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 12: 
                    case 149: state.inputDigit(5); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 13: 
                    case 150: state.inputDigit(6); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 14: 
                    case 151: state.inputDigit(7); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 15: 
                    case 152: state.inputDigit(8); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 16: 
                    case 153: state.inputDigit(9); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 56: 
                    // 56 is the period key and 158 the keypad dot.
                    case 158: state.inputDecimal(); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 66: 
                    case 70: 
                    case 160: 
                    // Enter, equals and their keypad forms (66, 70, 160, 161) all evaluate.
                    case 161: state.evaluate(); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 67: 
                    // 67 is Delete (backspace) and 112 is Forward Delete; both remove one digit.
                    case 112: state.deleteDigit(); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 69: 
                    // Operators: 69/156 minus, 81/157 plus, 76/154 slash, 17/155 star.
                    case 156: state.setOperation(CalculatorModel.Operation.SUBTRACT); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 81: 
                    case 157: state.setOperation(CalculatorModel.Operation.ADD); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 76: 
                    case 154: state.setOperation(CalculatorModel.Operation.DIVIDE); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 17: 
                    case 155: state.setOperation(CalculatorModel.Operation.MULTIPLY); formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    case 28: 
                    // Clear (28) and Escape (111) reset the fields directly instead of through a
                    // state method: display back to "0", no pending operation or value, and entry
                    // mode on.
                    case 111: state.display = "0"; state.operation = null; state.pendingValue = null; state.resultShown = false; state.entering = true; formattedDisplay.setValue(state.getFormattedDisplay()); return true;
                    // Keys not mapped here return false, so the event keeps propagating.
                    default: return false;
                }
            }
            case 1: {
                boolean handled;
                KeyEvent keyEventWrapper = (KeyEvent) p0;
                if (keyEventWrapper.getNativeKeyEvent().getKeyCode() == android.view.KeyEvent.KEYCODE_DEL) {
                    Device value = (Device) ((Function0) this.first).invoke();
                    // A null device counts as not Roku.
                    boolean isCorrect = value != null ? value.getDeviceType() == DeviceType.Roku : false;
                    if (isCorrect) {
                        EventSink sink = (EventSink) ((Function0) this.second).invoke();
                        if (sink != null) {
                            sink.send("Backspace");
                        }
                    }
                    // Delete is consumed whatever the device or sink, so it never reaches later
                    // handlers; only a Roku device with a non-null sink gets the text "Backspace".
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
