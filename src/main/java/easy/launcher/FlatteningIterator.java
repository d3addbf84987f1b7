/*
 * Walks the elements of nested collections in order. Outer yields ImmutableCollections, and inner
 * walks the current one. When inner runs dry, next pulls the next collection from outer and
 * restarts inner on it. Both fields must be set before the first call.
 */
package easy.launcher;

import com.google.common.collect.ImmutableCollection;

public final class FlatteningIterator extends NestedIterator {
    public NestedIterator inner;
    public NestedIterator outer;

    @Override
    public final boolean hasNext() {
        boolean hasNext;
        hasNext = this.inner.hasNext();
        if (hasNext) {
            return true;
        }
        return this.outer.hasNext();
    }

    @Override
    public final Object next() {
        boolean hasNext;
        Object next;
        hasNext = this.inner.hasNext();
        if (!hasNext) {
            next = this.outer.next();
            this.inner = ((ImmutableCollection) next).iterator();
        }
        return this.inner.next();
    }
}
