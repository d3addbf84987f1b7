/*
 * Composes the remote keys for the remote_screen destination. Each call builds a body that passes
 * the eight stored fields to RemoteScreen.RemoteKeys. That body is wrapped as a composable lambda
 * and handed to TrackedScreen under the name remote_screen. The scope and entry arguments are not
 * used, so every entry of this destination shows the same keys with the same callbacks.
 */
package com.ralvolia.feature.remote.presentation.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvolia.feature.remote.presentation.screens.remote.RemoteScreen;

import easy.launcher.TrackedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

/** Destination content of "remote_screen": the remote keys, tracked as "remote_screen". */
public final class RemoteKeysContent implements Function4<Object, Object, Composer, Integer, Unit> {
    private final Function0 onClose;
    private final Function1 onKey;
    private final Function0 onShowDevices;
    private final Function0 onToggleHaptics;
    private final Function0 onOpenKeyboard;
    private final Function0 onOpenApps;
    private final Function0 onForgetDevice;
    private final StateFlow state;

    public RemoteKeysContent(Function0 onClose, Function1 onKey, Function0 onShowDevices, Function0 onToggleHaptics, Function0 onOpenKeyboard,
                             Function0 onOpenApps, Function0 onForgetDevice, StateFlow state) {
        this.onClose = onClose;
        this.onKey = onKey;
        this.onShowDevices = onShowDevices;
        this.onToggleHaptics = onToggleHaptics;
        this.onOpenKeyboard = onOpenKeyboard;
        this.onOpenApps = onOpenApps;
        this.onForgetDevice = onForgetDevice;
        this.state = state;
    }

    @Override
    public Unit invoke(Object scope, Object entry, Composer composer, Integer changed) {
        // The body is its own composable, skipped when its low two flag bits are 2 and the
        // composer is skipping, and otherwise drawing RemoteKeys.
        Function2<Composer, Integer, Unit> body = (c, flags) -> {
            if ((flags & 3) == 2 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                RemoteScreen.RemoteKeys(onClose, onKey, onShowDevices, onToggleHaptics, onOpenKeyboard, onOpenApps, onForgetDevice, state, c, 0);
            }
            return Unit.INSTANCE;
        };
        // composableLambda ties the body to this composer under a fixed key, so TrackedScreen can
        // compose and recompose it as its content.
        TrackedScreenKt.TrackedScreen("remote_screen", null, null, (Function2) ComposableLambdaKt.composableLambda(composer, -1097414291, true, body), composer, 3072);
        return Unit.INSTANCE;
    }
}
