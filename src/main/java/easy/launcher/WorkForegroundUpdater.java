/*
 * Holds what a foreground info updater needs: a processor, a task executor and a work spec store
 * taken from the work database.
 */
package easy.launcher;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater implements ForegroundInfoUpdater {
    static {
        // Runs once at class load; the returned tag is not kept.
        WorkTags.tag("WMFgUpdater");
    }

    public final androidx.work.impl.a processor;
    public final TaskConfig taskExecutor;
    public final WorkSpecStore workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, androidx.work.impl.a processor, TaskConfig taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        // The store comes from the database's F() accessor when the object is constructed.
        this.workSpecDao = workDatabase.F();
    }
}
