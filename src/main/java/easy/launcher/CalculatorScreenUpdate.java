/*
 * Restart lambda for the recompose scope of CalculatorScreen. When Compose recomposes only that
 * scope, invoke calls CalculatorScreen again with the captured view model and back callback.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import easy.launcher.calculator.ui.CalculatorUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of CalculatorScreen (kind 2): recomposes the screen with the arguments it last had.
 */
public final class CalculatorScreenUpdate implements Function2<Composer, Integer, Unit> {
    public final CalculatorHistoryViewModel historyViewModel;
    public final Function0 onBack;
    /**
     * The changed flags of the call that set up this scope, reused for each restart.
     */
    public final int flags;
    public final int kind;

    public CalculatorScreenUpdate(CalculatorHistoryViewModel historyViewModel, Function0 onBack, int flags, int kind) {
        this.historyViewModel = historyViewModel;
        this.onBack = onBack;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 1 forces the restarted call to compose rather than skip, and
        // updateChangedFlags adapts the stored flags for re-entry.
        CalculatorUi.CalculatorScreen(historyViewModel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
