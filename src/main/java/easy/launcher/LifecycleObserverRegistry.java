/*
 * Abstract registry whose subclasses add and remove lifecycle watchers and report the current
 * state; it also holds an atomic reference that starts null.
 */
package easy.launcher;

import androidx.lifecycle.Lifecycle.State;

import java.util.concurrent.atomic.AtomicReference;

public abstract class LifecycleObserverRegistry {
    public final AtomicReference observers = new AtomicReference(null);

    public abstract void addObserver(LifecycleWatcher observer);

    public abstract State getCurrentState();

    public abstract void removeObserver(LifecycleWatcher observer);
}
