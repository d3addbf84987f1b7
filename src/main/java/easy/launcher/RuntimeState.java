/*
 * Mutable record grouping a session's collaborators, two handlers, run flags and three
 * pending-operation slots. It has no methods, so callers read and write the fields directly.
 */
package easy.launcher;

import android.os.Handler;

public final class RuntimeState {
    public static final int NONE = 0;
    public SourceInfo source;
    public Database database;
    public SessionConfig config;
    public Handler handler;
    public StateListener listener;
    public boolean active;
    public boolean paused;
    public Handler workHandler;
    public ProgressTracker tracker;
    public PendingOp firstOp;
    public PendingOp secondOp;
    public PendingOp thirdOp;
}
