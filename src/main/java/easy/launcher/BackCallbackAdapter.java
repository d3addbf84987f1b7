/*
 * Forwards the platform back-invoked event to one of three targets chosen by mode. Mode 0 calls
 * dispatchBack on a BackInvokedTarget, mode 1 calls handleBackInvoked on a MaterialBackHandler,
 * and any other value runs a Runnable.
 */
package easy.launcher;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int mode;
    public final Object callback;

    public BackCallbackAdapter(Object obj, int i) {
        this.mode = i;
        this.callback = obj;
    }

    public final void onBackInvoked() {
        switch (this.mode) {
            case 0:
                ((BackInvokedTarget) this.callback).dispatchBack();
                break;
            case 1:
                ((MaterialBackHandler) this.callback).handleBackInvoked();
                break;
            // The callback must match the mode's type, or the cast throws ClassCastException on
            // back.
            default:
                ((Runnable) this.callback).run();
                break;
        }
    }
}
