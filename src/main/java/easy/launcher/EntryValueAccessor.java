/*
 * Iterator that yields the value of each map entry from the underlying cursor. set writes a
 * replacement into the entry that the shared EntryCursor currently points at.
 */
package easy.launcher;

import java.util.Map;

public final class EntryValueAccessor extends TransformingIterator {
    public final EntryCursor entryRef;

    public EntryValueAccessor(EntryCursor delegate, EntryCursor cursor) {
        super(delegate);
        this.entryRef = cursor;
    }

    @Override
    public final Object transform(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    @Override
    public final void set(Object value) {
        EntryCursor cursor = this.entryRef;
        // set is valid only after an element has been returned; checkState fails when no current
        // entry exists.
        Preconditions2.checkState(cursor.current != null);
        cursor.current.value = value;
    }
}
