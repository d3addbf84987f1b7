/*
 * Android service that reports its own lifecycle to observers: each service callback forwards a
 * lifecycle event to a LifecycleHolder, and that holder's registry is exposed through
 * getLifecycle.
 */
package easy.launcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle$Event;

public abstract class LifecycleService extends Service implements HasLifecycle {

    public final LifecycleHolder registry;

    public LifecycleService() {
        super();
        this.registry = new LifecycleHolder(this);
    }

    @Override
    public final LifecycleObserverRegistry getLifecycle() {
        return (LifecycleObserverRegistry) this.registry.lifecycleRegistry;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding counts as starting: ON_START is dispatched and no binder is returned, so clients
        // get none.
        LifecycleHolder lifecycleHolder = this.registry;
        lifecycleHolder.getClass();
        lifecycleHolder.dispatch(Lifecycle$Event.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        // ON_CREATE is dispatched before super.onCreate, so observers see creation first;
        // subclasses that override onCreate must call super to keep this.
        LifecycleHolder lifecycleHolder = this.registry;
        lifecycleHolder.getClass();
        lifecycleHolder.dispatch(Lifecycle$Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LifecycleHolder lifecycleHolder = this.registry;
        lifecycleHolder.getClass();
        // ON_STOP comes before ON_DESTROY, so observers see stop and then destroy ahead of the
        // platform teardown.
        lifecycleHolder.dispatch(Lifecycle$Event.ON_STOP);
        lifecycleHolder.dispatch(Lifecycle$Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        LifecycleHolder lifecycleHolder = this.registry;
        lifecycleHolder.getClass();
        lifecycleHolder.dispatch(Lifecycle$Event.ON_START);
        super.onStart(intent, startId);
    }
}
