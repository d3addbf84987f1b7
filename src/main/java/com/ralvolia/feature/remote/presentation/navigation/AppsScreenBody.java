/*
 * Holds the back and close callbacks, the apps handler and the state flow, and composes
 * RemoteScreen.AppsScreen with them, skipping when the composer allows. Because the fields never
 * change, new arguments need a new instance.
 */
package com.ralvolia.feature.remote.presentation.navigation;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.remote.presentation.screens.remote.RemoteScreen;

import easy.launcher.AppsScreenHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

/** Body of the "apps_screen" destination: the apps opened on the connected TV. */
public final class AppsScreenBody implements Function2<Composer, Integer, Unit> {
    private final Function0 onBack;
    private final Function0 onClose;
    private final AppsScreenHandler handler;
    private final StateFlow state;

    public AppsScreenBody(Function0 onBack, Function0 onClose, AppsScreenHandler handler, StateFlow state) {
        this.onBack = onBack;
        this.onClose = onClose;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skipped only when the low two bits of changed are 2 and the composer is skipping;
        // otherwise AppsScreen runs with the stored fields.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RemoteScreen.AppsScreen(onBack, onClose, handler, state, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
