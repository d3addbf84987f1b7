/*
 * A final android.util.Pair subtype built from two objects, adding nothing to Pair.
 */
package easy.launcher;

import android.util.Pair;

public final class ObjectPair extends Pair {
    public ObjectPair(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
