/*
 * Ties a ViewModelHolder's updates to an owner's lifecycle. Start and stop events start or stop
 * updates, pause and resume toggle the holder's active state, and destroy releases every item. The
 * stopped flag, guarded by lock, lets callers suspend start and stop handling with markStopped and
 * lift that with resumeObserving.
 */
package easy.launcher;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.Lifecycle.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LifecycleBinding implements LifecycleWatcher, ResultProvider {
    public final Object lock = new Object();
    public final HasLifecycle owner;
    public boolean stopped = false;
    public final ViewModelHolder viewModel;

    public LifecycleBinding(HasLifecycle hasLifecycle, ViewModelHolder viewModelHolder) {
        this.owner = hasLifecycle;
        this.viewModel = viewModelHolder;
        // Matches updates to the owner's current state before registering this object as an
        // observer through a(this).
        if (hasLifecycle.getLifecycle().b().isAtLeast(State.STARTED)) {
            viewModelHolder.startUpdates();
        } else {
            viewModelHolder.stopUpdates();
        }
        hasLifecycle.getLifecycle().a(this);
    }

    @Override
    public final ResultData getResult() {
        return this.viewModel.result;
    }

    public final List snapshotItems() {
        List items;
        synchronized (this.lock) {
            items = this.viewModel.items();
        }
        // The wrapper blocks writes but does not copy, so it reflects later changes to the list
        // that items() returned.
        return Collections.unmodifiableList(items);
    }

    public final void markStopped() {
        synchronized (this.lock) {
            if (!this.stopped) {
                // onStop runs while stopped is still false, so updates are stopped once. The
                // monitor is reentrant, so this nested synchronized call does not block.
                onStop(this.owner);
                this.stopped = true;
            }
        }
    }

    @OnLifecycle(Event.ON_DESTROY)
    public void onDestroy(@NonNull HasLifecycle hasLifecycle) {
        synchronized (this.lock) {
            ViewModelHolder viewModelHolder = this.viewModel;
            // items() must return an ArrayList here, or the cast throws.
            viewModelHolder.releaseAll((ArrayList) viewModelHolder.items());
        }
    }

    @OnLifecycle(Event.ON_PAUSE)
    public void onPause(@NonNull HasLifecycle hasLifecycle) {
        // Not gated by stopped or the lock, so the active state follows pause and resume even
        // while stopped.
        this.viewModel.state.setActive(false);
    }

    @OnLifecycle(Event.ON_RESUME)
    public void onResume(@NonNull HasLifecycle hasLifecycle) {
        this.viewModel.state.setActive(true);
    }

    @OnLifecycle(Event.ON_START)
    public void onStart(@NonNull HasLifecycle hasLifecycle) {
        synchronized (this.lock) {
            if (!this.stopped) {
                this.viewModel.startUpdates();
            }
        }
    }

    @OnLifecycle(Event.ON_STOP)
    public void onStop(@NonNull HasLifecycle hasLifecycle) {
        synchronized (this.lock) {
            if (!this.stopped) {
                this.viewModel.stopUpdates();
            }
        }
    }

    public final void resumeObserving() {
        synchronized (this.lock) {
            if (this.stopped) {
                this.stopped = false;
                State state = this.owner.getLifecycle().b();
                // Restarts updates only if the owner is already started; otherwise the next
                // ON_START event does it.
                if (state.isAtLeast(State.STARTED)) {
                    onStart(this.owner);
                }
            }
        }
    }
}
