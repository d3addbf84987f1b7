/*
 * A listener named "hide_ime" that ignores start and attach events and hides the soft keyboard
 * when a transition reports progress of exactly 1.0.
 */
package easy.launcher;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideImeListener extends BaseListener {
    public final String name = "hide_ime";

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTransitionProgress(View view, float progress, float delta) {
        // This is an exact float match. Flag 2 is HIDE_NOT_ALWAYS, and the window token comes from
        // the view that was passed in.
        if (progress == 1.0f) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }

    @Override
    public final void onViewAttached(View view) {
    }
}
