package easy.launcher.calculator.ui;

import easy.launcher.CalculatorState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The calculator screen's start effect, keyed on Unit. Nothing in the program says what it does
 * beyond holding the state, so it completes at once.
 */
public final class CalculatorScreenKt$CalculatorScreen$2$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CalculatorState calculatorState;

    public CalculatorScreenKt$CalculatorScreen$2$1(CalculatorState calculatorState, Continuation<?> completion) {
        this.calculatorState = calculatorState;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
