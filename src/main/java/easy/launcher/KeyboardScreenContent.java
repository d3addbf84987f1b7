/*
 * Content lambda for the keyboard navigation destination. It renders a KeyboardScreenBody, built
 * from the back and dismiss callbacks and the navigator, inside a TrackedScreen named
 * "keyboard_screen". The animated scope and the back stack entry are cast but not otherwise used.
 */
package easy.launcher;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;

import com.ralvolia.feature.remote.presentation.navigation.KeyboardScreenBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class KeyboardScreenContent implements Function4 {
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final KeyboardNavigator navigator;

    public KeyboardScreenContent(Function0 function0, Function0 function02, KeyboardNavigator keyboardNavigator) {
        this.onBack = function0;
        this.onDismiss = function02;
        this.navigator = keyboardNavigator;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope contentScope = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        // The body lambda is created under a fixed key so the composer keeps its identity across
        // recompositions.
        TrackedScreenKt.TrackedScreen("keyboard_screen", null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 825162700, true, new KeyboardScreenBody(this.onBack, this.onDismiss, this.navigator)), composer, 3072);
        return Unit.INSTANCE;
    }
}
