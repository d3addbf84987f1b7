/*
 * Callable whose call() dispatches on a mode chosen at construction. Mode 0 runs the payload as a
 * Runnable and returns null, and mode 1 wraps it as a JavaScript reply proxy. Any other mode runs
 * a LoadTask's background load at lowered priority and posts the outcome back through the task.
 * The LoadTask branch posts a result on success and also on failure.
 */
package easy.launcher;

import android.os.Binder;

import androidx.core.os.OperationCanceledException;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class BackgroundTaskCallable implements Callable {

    /**
     * Any value other than 0 or 1 selects the LoadTask branch, so the payload must then be a
     * LoadTask or the cast throws.
     */
    public final int mode;
    public final Object payload;

    public BackgroundTaskCallable(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                ((Runnable) this.payload).run();
                return null;
            case 1:
                return new androidx.webkit.internal.JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.payload);
            default:
                LoadTask loadTask = (LoadTask) this.payload;
                AtomicBoolean taskInvoked = loadTask.taskInvoked;
                AtomicBoolean cancelled = loadTask.cancelled;
                // The task is flagged as started before any loading, so the flag is already set
                // even if loading fails.
                taskInvoked.set(true);
                Object result = null;
                try {
                    // Priority 10 is Android's background thread priority, which lowers this
                    // worker below the UI thread while loading.
                    android.os.Process.setThreadPriority(10);
                    try {
                        result = loadTask.loader.onLoadInBackground();
                    } catch (OperationCanceledException e) {
                        // A cancellation exception is swallowed only when the task was already
                        // marked cancelled; result then stays null and is posted as null.
                        if (!cancelled.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable t) {
                    try {
                        // Any failure first marks the task cancelled; the finally block still
                        // posts the possibly null result before the throwable propagates to the
                        // caller.
                        cancelled.set(true);
                        throw t;
                    } finally {
                        loadTask.postResult(result);
                    }
                }
                loadTask.postResult(result);
                return result;
        }
    }
}
