/*
 * Abstract AtomicHelper whose static initializer checks that field updaters can be created for its
 * h and i fields, and logs a severe message if they cannot.
 */
package easy.launcher;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class SafeAtomicHelper extends AtomicHelper {
    public static final LoggerFacade logger = new LoggerFacade(SafeAtomicHelper.class);
    // These field names are looked up reflectively by the updaters below.
    public volatile Set h;
    /**
     * Both fields must stay volatile and keep these types, or newUpdater throws.
     */
    public volatile int i;

    static {
        // Any Throwable is caught, so a failed check is only logged and class loading goes on. The
        // updaters themselves are discarded.
        Throwable th = null;
        try {
            AtomicReferenceFieldUpdater.newUpdater(SafeAtomicHelper.class, Set.class, "h");
            AtomicIntegerFieldUpdater.newUpdater(SafeAtomicHelper.class, "i");
        } catch (Throwable th2) {
            th = th2;
        }
        if (th != null) {
            logger.get().log(Level.SEVERE, "SafeAtomicHelper is broken!", th);
        }
    }
}
