/*
 * Called when the keypad's helpers hash changes; toggling the state and marking the set dirty make
 * the constraint layout measure again.
 */
package easy.launcher.calculator.ui;

import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The button grid's constraint layout helpers changed: flip the remeasure flag and mark the
 * constraint set dirty.
 */
public final class CalculatorButtonGridHelpers implements Function0<Unit> {
    public final MutableState remeasureRequester;
    public final ConstraintSetForInlineDsl constraintSet;

    public CalculatorButtonGridHelpers(MutableState remeasureRequester, ConstraintSetForInlineDsl constraintSet) {
        this.remeasureRequester = remeasureRequester;
        this.constraintSet = constraintSet;
    }

    @Override
    public Unit invoke() {
        // A toggle always changes the value, false to true to false, so each repeated call
        // registers; the state must hold a non-null Boolean.
        remeasureRequester.setValue(!((Boolean) remeasureRequester.getValue()).booleanValue());
        constraintSet.setKnownDirty(true);
        return Unit.INSTANCE;
    }
}
