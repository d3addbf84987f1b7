package easy.launcher;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks on a state, chosen by kind.
 */
public final class PhotoClickHandler implements Function1 {
    public final int kind;
    public final MutableState state;

    public PhotoClickHandler(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2:
                // The calculator sheet's value-change check: it accepts every change, and a sheet
                // swiped away to Hidden clears the visibility flag. The sheet also reports the
                // anchors it passes while it moves, so only Hidden is taken as final.
                if (value == SheetValue.Hidden) {
                    state.setValue(false);
                }
                return Boolean.TRUE;
            case 7:
                // The web games screen's custom tabs result: kept for the effect that opens the
                // games.
                state.setValue(value);
                return Unit.INSTANCE;
            case 8:
                // The negative-one feed's photo tap: the photo is kept for its details dialog.
                state.setValue(value);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
