/*
 * Animator listener holding a ButtonSwitcher, a button and a target id captured at construction.
 * When the animation ends, it calls the switcher's method a with the button and 1, but only while
 * the switcher's field a still equals that target id.
 */
package easy.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.Button;

import com.android.inputmethod.dictionarypack.ButtonSwitcher;

public final class ButtonFadeListener extends AnimatorListenerAdapter {
    public final ButtonSwitcher switcher;
    public final Button button;
    public final int targetId;

    public ButtonFadeListener(ButtonSwitcher buttonSwitcher, Button button, int i) {
        super();
        this.switcher = buttonSwitcher;
        this.button = button;
        this.targetId = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ButtonSwitcher buttonSwitcher = this.switcher;
        // If the switcher's a value has changed since construction, the end callback does nothing.
        if (this.targetId == buttonSwitcher.a) {
            buttonSwitcher.a(this.button, 1);
        }
    }
}
