/*
 * Composes a top-bar navigation icon. invoke draws the calculator's back icon with onBack unless
 * the composer can skip.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;

import easy.launcher.calculator.ui.CalculatorLabelsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Navigation icons chosen by kind; kind 0 is the calculator's back button, running onBack.
 */
public final class NavigationIconLambda implements Function2<Composer, Integer, Unit> {
    public final Function0 onBack;
    public final int kind;

    public NavigationIconLambda(Function0 onBack, int kind) {
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // With the change flags reporting nothing changed and the composer skipping, the group
        // keeps its previous output.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CalculatorLabelsKt.CalculatorBackIcon(onBack, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
