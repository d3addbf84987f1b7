/*
 * Forwards start and stop to whichever launcher the shared reference holds at the moment of the
 * call, so the real launcher can be set later. start throws while the reference is empty.
 */
package easy.launcher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An {@link ActivityLauncher} that forwards all calls to the {@link ActivityLauncher} currently
 * held in an {@link AtomicReference}.
 */
public final class DeferredCallback extends ActivityLauncher {

    public final AtomicReference launcherRef;

    public DeferredCallback(AtomicReference launcherRef) {
        this.launcherRef = launcherRef;
    }

    @Override
    public final void start(Object input) {
        ActivityLauncher activityResultLauncher = (ActivityLauncher) launcherRef.get();
        if (activityResultLauncher != null) {
            activityResultLauncher.start(input);
        } else {
            throw new IllegalStateException(
                    "Operation cannot be started before fragment is in created state");
        }
    }

    @Override
    public final void stop() {
        // getAndSet(null) runs each stored launcher's stop at most once; a repeated stop finds
        // null and does nothing, and any later start throws.
        ActivityLauncher activityResultLauncher = (ActivityLauncher) launcherRef.getAndSet(null);
        if (activityResultLauncher != null) {
            activityResultLauncher.stop();
        }
    }
}
