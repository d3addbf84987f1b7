/*
 * Mutable record of one fragment transaction step: a command code, the target fragment, four
 * animation values, and the lifecycle cap before and after the step.
 */
package easy.launcher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentTransactionOp {

    public int command;
    public boolean expanded;
    public int	enterAnim;
    public int	exitAnim;
    public int	popEnterAnim;
    public int popExitAnim;
    public Fragment fragment;
    public Lifecycle.State oldMaxState;
    public Lifecycle.State currentMaxState;

    /**
     * Leaves fragment and both states null and every int 0.
     */
    public FragmentTransactionOp() {
    }

    /**
     * Both max states start at RESUMED, expanded is false, and the animations stay 0.
     */
    public FragmentTransactionOp(Fragment fragment, int cmd) {
        this.command = cmd;
        this.fragment = fragment;
        this.expanded = false;
        this.oldMaxState = Lifecycle.State.RESUMED;
        this.currentMaxState = Lifecycle.State.RESUMED;
    }

    /**
     * Same as the two-argument form except that expanded is true; inPlace is not stored.
     */
    public FragmentTransactionOp(Fragment fragment, int cmd, int inPlace) {
        this.command = cmd;
        this.fragment = fragment;
        this.expanded = true;
        this.oldMaxState = Lifecycle.State.RESUMED;
        this.currentMaxState = Lifecycle.State.RESUMED;
    }
}
