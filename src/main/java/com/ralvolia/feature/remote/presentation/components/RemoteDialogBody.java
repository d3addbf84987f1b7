/*
 * Keeps the six arguments RemoteDialog needs and, each time the dialog window composes it, calls
 * RemoteDialog with them in the same order. The fields are set once, so new callbacks mean a new
 * instance.
 */
package com.ralvolia.feature.remote.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Body of DialogHost's dialog window: RemoteDialog with the host screen's keyboard controller and haptics. */
public final class RemoteDialogBody implements Function2<Composer, Integer, Unit> {
    private final Function0 onDismiss;
    private final SoftwareKeyboardController keyboardController;
    private final Function0 onCancel;
    private final Function0 onConfirm;
    private final HapticFeedback haptic;
    private final Function0 onReset;

    public RemoteDialogBody(Function0 onDismiss, SoftwareKeyboardController keyboardController, Function0 onCancel, Function0 onConfirm,
                            HapticFeedback haptic, Function0 onReset) {
        this.onDismiss = onDismiss;
        this.keyboardController = keyboardController;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.haptic = haptic;
        this.onReset = onReset;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // With the low two bits of changed equal to 2 and the composer skipping, this group is
        // skipped and the last dialog stays on screen; any other case composes RemoteDialog again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            RemoteDialogKt.RemoteDialog(onDismiss, keyboardController, onCancel, onConfirm, haptic, onReset, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
