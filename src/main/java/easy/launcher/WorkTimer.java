package easy.launcher;

import java.util.HashMap;

// Keeps the running timers and their companion entries, keyed by work id.
public final class WorkTimer {


    public static final String TAG = WorkTags.tagWithPrefix("WorkTimer");

    public final DelayScheduler scheduler;

    public final HashMap<TileKey, TimerRunnable> timers = new HashMap<>();
    public final HashMap<TileKey, Object> timerTasks = new HashMap<>();
    public final Object lock = new Object();

    public WorkTimer(DelayScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Stops the timer for the given {@link TileKey} and drops its entry from {@code timerTasks}.
     *
     * @param id the work id whose timer is stopped
     */
    public void stopTimer(TileKey id) {
        synchronized (lock) {
            // Runs under lock, so the timer and its task entry leave both maps together.
            TimerRunnable task = timers.remove(id);
            // An unknown id does nothing: no log line, and timerTasks is left untouched.
            if (task != null) {
                WorkTags.get().debug(TAG, "Stopping timer for " + id);
                timerTasks.remove(id);
            }
        }
    }

}
