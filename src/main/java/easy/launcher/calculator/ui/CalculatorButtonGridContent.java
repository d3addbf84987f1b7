/*
 * Composes the keypad inside the button grid's constraint layout and keeps the layout's helpers in
 * step. Each run records the scope's helpers hash, resets the scope, and lets
 * CalculatorKeypadContent create references and constraints. It then compares the hash, and a
 * different hash calls onHelpersChanged, which CalculatorButtonGridHelpers uses to request a
 * remeasure.
 */
package easy.launcher.calculator.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

import easy.launcher.CalculatorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content of the button grid's constraint layout: resets the scope, lays out the keypad, and
 * reports changed helpers.
 */
public final class CalculatorButtonGridContent implements Function2<Composer, Integer, Unit> {
    public final MutableState contentTracker;
    public final ConstraintLayoutScope scope;
    public final Function0 onHelpersChanged;
    public final Density density;
    public final LayoutDirection metrics;
    public final CalculatorState state;
    public final Function1 onButtonClick;
    public final Function1 onSpecialClick;

    public CalculatorButtonGridContent(MutableState contentTracker, ConstraintLayoutScope scope, Function0 onHelpersChanged,
            Density density, LayoutDirection metrics, CalculatorState state, Function1 onButtonClick, Function1 onSpecialClick) {
        this.contentTracker = contentTracker;
        this.scope = scope;
        this.onHelpersChanged = onHelpersChanged;
        this.density = density;
        this.metrics = metrics;
        this.state = state;
        this.onButtonClick = onButtonClick;
        this.onSpecialClick = onSpecialClick;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // With these change flags and a composer that is skipping, the previous content stands and
        // no helpers check runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Written on every run that is not skipped.
        contentTracker.setValue(Unit.INSTANCE);
        int previousHelpersHashCode = scope.getHelpersHashCode();
        // The reset must come after reading the hash and before the keypad, so the keypad's
        // createRef calls start from an empty scope.
        scope.reset();
        CalculatorContentKt.CalculatorKeypadContent(scope, state, onButtonClick, onSpecialClick, metrics, density, composer, 0);
        if (scope.getHelpersHashCode() != previousHelpersHashCode) {
            onHelpersChanged.invoke();
        }
        return Unit.INSTANCE;
    }
}
