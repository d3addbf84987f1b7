/*
 * Pairs a predicate with a source iterable, and each iterator() call builds a fresh
 * FilteredIterator over this object, so it can be walked more than once.
 */
package easy.launcher;

import java.util.Iterator;

public final class FilteredIterable implements Iterable {
    public final com.google.common.base.d predicate;
    public final Iterable unfiltered;

    public FilteredIterable(com.google.common.base.d predicate, Iterable iterable) {
        this.predicate = predicate;
        this.unfiltered = iterable;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
