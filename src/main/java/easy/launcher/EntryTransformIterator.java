/*
 * Adapts an iterator of entries or entry-like elements into plain values, wrapped entries or
 * checked entries, with the mode chosen once through kind.
 */
package easy.launcher;

import com.google.common.collect.MutableClassToInstanceMap;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterator that transforms each element of a backing iterator in the way
 * selected by {@code kind}.
 */
public final class EntryTransformIterator extends TransformIteratorBase {

    public final int kind;

    public EntryTransformIterator(Iterator backingIterator, int kind) {
        super(backingIterator);
        this.kind = kind;
    }

    @Override
    public Object transform(Object value) {
        // kind 0 reads KeyedValue.getValue, 1 reads Map.Entry.getValue, 2 wraps the entry in
        // EntryWrapper, 3 reads ElementEntry.getElement, and any other value, such as 4 or -1,
        // goes through checkedEntry. An element of the wrong type throws ClassCastException.
        switch (kind) {
            case 0: return ((KeyedValue)value).getValue();
            case 1: return ((Map.Entry)value).getValue();
            case 2:
                Map.Entry easyCreateMap = (Map.Entry)value;
                return new EntryWrapper(easyCreateMap);
            case 3: return ((ElementEntry)value).getElement();
            default:
                Map.Entry entry = (Map.Entry)value;
                return MutableClassToInstanceMap.checkedEntry(entry);
        }
    }
}
