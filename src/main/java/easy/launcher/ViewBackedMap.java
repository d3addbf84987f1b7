/*
 * AbstractMap whose entries come from a subclass's entryIterator; entrySet wraps this map in a new
 * view, and clear passes the entry iterator to KoinStarter.drain.
 */
package easy.launcher;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Set;

public abstract class ViewBackedMap extends AbstractMap {
    @Override
    public void clear() {
        KoinStarter.drain(this.entryIterator());
    }

    /** Returns an iterator over the entries. */
    public abstract Iterator entryIterator();

    @Override
    public final Set entrySet() {
        return new EntrySetView(1, this);
    }
}
