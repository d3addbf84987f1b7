/*
 * Carries the back and close callbacks and the keyboard navigator into RemoteScreen.KeyboardScreen
 * each time it composes, or keeps the last content when the composer can skip.
 */
package com.ralvolia.feature.remote.presentation.navigation;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.remote.presentation.screens.remote.RemoteScreen;

import easy.launcher.KeyboardNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Body of the "keyboard_screen" destination: a text field whose text is typed on the TV. */
public final class KeyboardScreenBody implements Function2<Composer, Integer, Unit> {
    private final Function0 onBack;
    private final Function0 onClose;
    private final KeyboardNavigator navigator;

    public KeyboardScreenBody(Function0 onBack, Function0 onClose, KeyboardNavigator navigator) {
        this.onBack = onBack;
        this.onClose = onClose;
        this.navigator = navigator;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skipping needs both the low two bits of changed to read 2 and the composer to be
        // skipping; either alone recomposes the keyboard screen.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RemoteScreen.KeyboardScreen(onBack, onClose, navigator, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
