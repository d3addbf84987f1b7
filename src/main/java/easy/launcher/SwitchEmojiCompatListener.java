/*
 * Tells a SwitchCompat to refresh its text once emoji support finishes loading, whether
 * initialisation succeeded or failed, so both outcomes lead to the same refresh.
 */
package easy.launcher;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class SwitchEmojiCompatListener extends EmojiInitCallback {
    /**
     * Held weakly so that the pending callback does not keep the switch alive. If the switch has
     * been collected, both callbacks do nothing.
     */
    public final WeakReference switchRef;

    public SwitchEmojiCompatListener(SwitchCompat switchCompat) {
        this.switchRef = new WeakReference(switchCompat);
    }

    @Override // easy.launcher.EmojiInitCallback
    public final void onInitialized() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.onEmojiCompatInitializedForSwitchText();
        }
    }

    @Override // easy.launcher.EmojiInitCallback
    public final void onFailed() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.onEmojiCompatInitializedForSwitchText();
        }
    }
}
