/*
 * The semantics block of the button grid's constraint layout, which hands the measurer to tooling
 * as the design info provider.
 */
package easy.launcher.calculator.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics of the button grid's constraint layout: exposes the measurer as design info provider.
 */
public final class CalculatorButtonGridSemantics implements Function1<SemanticsPropertyReceiver, Unit> {
    public final Measurer measurer;

    public CalculatorButtonGridSemantics(Measurer measurer) {
        this.measurer = measurer;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        // Runs whenever the layout's semantics are built and only registers the measurer.
        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
        return Unit.INSTANCE;
    }
}
