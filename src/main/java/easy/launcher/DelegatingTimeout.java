package easy.launcher;

import java.util.concurrent.TimeUnit;

/**
 * An abstract {@code BaseTimeout} that forwards its calls to the delegate held by a
 * {@code TimeoutDelegate}.
 */
public abstract class DelegatingTimeout extends BaseTimeout {
    /**
     * The cast means only TimeoutDelegate subclasses work here; any other subclass throws
     * ClassCastException on these calls.
     */
    @Override
    public final void delayBy(TimeUnit unit) {
        ((TimeoutDelegate)this).delegate.delayBy(unit);
    }

    @Override
    public final void cancelDelay() {
        ((TimeoutDelegate)this).delegate.cancelDelay();
    }
}
