/*
 * Holds the view and the two display states for the display effect and passes them to
 * announceDisplay, which speaks a text only when one was recorded before and the new one differs.
 */
package easy.launcher.calculator.ui;

import android.view.View;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs each time the display text changes: announces it (see CalculatorScreenEffects).
 */
public final class CalculatorScreenKt$CalculatorScreen$3$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final View view;
    public final MutableState lastAnnounced;
    public final MutableState display;

    public CalculatorScreenKt$CalculatorScreen$3$1(View view, MutableState lastAnnounced, MutableState display, Continuation<?> completion) {
        this.view = view;
        this.lastAnnounced = lastAnnounced;
        this.display = display;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Completes without suspending, so the effect returns Unit at once.
        CalculatorScreenEffects.announceDisplay(view, lastAnnounced, display);
        return Unit.INSTANCE;
    }
}
