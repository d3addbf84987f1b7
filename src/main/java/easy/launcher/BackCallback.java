/*
 * Adapts a Kotlin no-argument function to Android's OnBackInvokedCallback, so a back event runs
 * the stored function, with kind choosing how a null function is handled.
 */
package easy.launcher;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackCallback implements OnBackInvokedCallback {

    public final Function0 callback;
    public final int kind;

    public BackCallback(final Function0 callback, final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        // Kind 0 skips a null callback and does nothing. Kind 1 and every other kind invoke it
        // directly, so a null callback there throws NullPointerException.
        switch (this.kind) {
            case 0: {
                final Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            }
            case 1: {
                this.callback.invoke();
                break;
            }
            default: {
                this.callback.invoke();
                break;
            }
        }
    }
}
