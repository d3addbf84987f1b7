/*
 * Forwards touch-mode changes from the view tree to the Compose view's input mode: entering touch
 * mode stores InputModeValue 1, leaving it stores 2, and either replaces the value held in
 * modeState.
 */
package easy.launcher;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        InputModeController inputModeManager = view.l0;
        int newInputMode = isInTouchMode ? 1 : 2;
        inputModeManager.getClass();
        InputModeValue inputMode = new InputModeValue(newInputMode);
        inputModeManager.modeState.setValue(inputMode);
    }
}
