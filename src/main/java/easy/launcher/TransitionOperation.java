/*
 * Base for a transition operation. Subclasses implement start and commit, and the back-progress
 * and commit-start hooks do nothing unless overridden. isFragment checks the runtime type against
 * a fragment-library class.
 */
package easy.launcher;

import android.view.ViewGroup;

public abstract class TransitionOperation {
    public boolean cancelled;
    public boolean overlapAllowed;
    public void onBackProgressed(BackEvent backEvent) {
        // no-op by default
    }

    public abstract void startTransition(ViewGroup container);
    public abstract void commitTransition(ViewGroup click);

    public void onCommitStart(ViewGroup click) {
        // no-op by default
    }

    public boolean isFragment() {
        return this instanceof androidx.fragment.app.e;
    }
}
