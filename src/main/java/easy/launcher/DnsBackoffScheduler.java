/*
 * Schedules a retry of DNS resolution after a backoff delay, without stacking a second retry while
 * one is pending. scheduleBackoff must run inside the helper's context. It creates the backoff
 * policy on first use, returns early while the last task has neither started nor been cancelled,
 * and otherwise has the helper run the listener on the executor after the policy's next delay.
 */
package easy.launcher;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {

    public static final Logger LOGGER = Logger.getLogger(DnsBackoffScheduler.class.getName());

    public final TaskExecutor syncContext;
    public final SchedulerHandle helper;

    public ScheduledTask scheduledFuture;

    public BackoffPolicy config;

    public DnsBackoffScheduler(CredentialFacade params,
                        TaskExecutor syncContext, SchedulerHandle helper) {
        this.syncContext = syncContext;
        this.helper = helper;
    }

    public void scheduleBackoff(AnimationStateListener r) {
        helper.assertInContext();
        // The policy is created once and kept, so each later call draws its next delay from the
        // same policy.
        if (config == null) {
            config = CredentialFacade.createDefaultConfig();
        }

        // A backoff that has neither started nor been cancelled is still pending.
        if (scheduledFuture != null && !((BackoffState)scheduledFuture.task).started && !((BackoffState)scheduledFuture.task).cancelled)  {
            return;
        }

        long delayNanos = config.nextDelayNanos();
        // Storing the task lets the pending check above see it on the next call.
        scheduledFuture = helper.schedule(r, delayNanos, TimeUnit.NANOSECONDS, syncContext);
        LOGGER.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", delayNanos);
    }

}
