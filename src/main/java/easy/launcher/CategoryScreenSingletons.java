/*
 * Holds composable lambdas that capture no state. Each is created once when the class loads, so
 * every composition reuses the same instance.
 */
package easy.launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import easy.launcher.calculator.ui.CalculatorLabelsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas that capture nothing, made once.
 */
public final class CategoryScreenSingletons {
    /**
     * No instances; the members are static.
     */
    private CategoryScreenSingletons() {}

    /**
     * The calculator top bar's title.
     */
    public static final ComposableLambda titleContent = ComposableLambdaKt.composableLambdaInstance(-1320441219, false,
            (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                // When the changed flags show nothing new and the composer allows skipping, the
                // title drawn last time is kept; otherwise it is composed again.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CalculatorLabelsKt.CalculatorTitle(composer, 0);
                }
                return Unit.INSTANCE;
            });
}
