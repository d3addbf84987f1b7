/*
 * Iterates a flat array of alternating keys and values, returning each adjacent pair as a MapEntry
 * tied to the map. The index advances by two, so index 4 yields array[4] and array[5].
 */
package easy.launcher;

public final class PairIterator extends ArrayIterator {
    public final ArrayMap2 map;

    public PairIterator(ArrayMap2 arrayMap2) {
        this.map = arrayMap2;
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object obj2 = this.array[i];
        Object obj3 = this.array[i + 1];
        ArrayMap2 arrayMap2 = this.map;
        return new MapEntry(arrayMap2, obj2, obj3);
    }
}
