/*
 * Adapts a Kotlin Function0 to Runnable; the value returned by invoke is discarded.
 */
package easy.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 invoke the action directly on the calling thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Function0 action;

    public TaskRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            default:
                // Any other kind is accepted by the constructor and fails only when run is called.
                throw new IllegalArgumentException("No TaskRunnable " + kind);
        }
    }
}
