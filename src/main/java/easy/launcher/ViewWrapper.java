package easy.launcher;

import android.view.View;

/**
 * Simple holder for a single view reference.
 */
public final class ViewWrapper {

    /** The view instance this wrapper holds a reference to. */
    public final View view;

    /**
     * Create a wrapper around the given view.
     *
     * @param view the view to hold
     */
    public ViewWrapper(View view) {
        // The reference is stored as given, and null is not rejected.
        this.view = view;
    }
}
