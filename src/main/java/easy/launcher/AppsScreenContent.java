/*
 * Navigation destination content for the apps screen. The navigation host calls it with the
 * animation scope, back-stack entry, composer and change flags. It then wraps the apps screen body
 * in a tracked screen named "apps_screen". The two actions, the handler and the state flow are
 * captured at construction and passed unchanged into the body on every call.
 */
package easy.launcher;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;

import com.ralvolia.feature.remote.presentation.navigation.AppsScreenBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

public final class AppsScreenContent implements Function4 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final AppsScreenHandler handler;
    public final StateFlow stateFlow;

    public AppsScreenContent(Function0 function0, Function0 function02, AppsScreenHandler screenHandler, StateFlow stateFlow) {
        this.firstAction = function0;
        this.secondAction = function02;
        this.handler = screenHandler;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        TrackedScreenKt.TrackedScreen("apps_screen", null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 1168046509, true, new AppsScreenBody(this.firstAction, this.secondAction, this.handler, this.stateFlow)), composer, 3072);
        return unit;
    }
}
