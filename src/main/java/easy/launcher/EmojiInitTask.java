/*
 * Runnable whose work depends on taskId. Id 0 calls Tracer.get().load() inside a trace section,
 * but only when Tracer is configured. Every other id returns at once.
 */
package easy.launcher;

import android.os.Trace;

import java.lang.reflect.Method;

public final class EmojiInitTask implements Runnable {
    public final int taskId;

    public EmojiInitTask(int taskId) {
        this.taskId = taskId;
    }

    private final void noop() {}

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                try {
                    Method method = TraceHelper.traceMethod;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (Tracer.isConfigured()) {
                        Tracer.get().load();
                    }
                } catch (Throwable th) {
                    // endSection runs on both paths: here before rethrowing, and after the try on
                    // success. That keeps it paired with beginSection on the same thread, as
                    // android.os.Trace requires.
                    Method method = TraceHelper.traceMethod;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                return;
            default:
                return;
        }
    }
}
