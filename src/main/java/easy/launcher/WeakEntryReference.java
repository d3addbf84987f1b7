/*
 * Weak reference to a key, so holding it does not keep the key reachable.
 */
package easy.launcher;

import java.lang.ref.WeakReference;

public final class WeakEntryReference extends WeakReference {


    public WeakEntryReference(Object key) {
        super(key);
    }

}
