/*
 * Stores ints in a growable array with a separate element count, and supports append, indexed
 * removal and indexed update. push grows the backing array through ensureCapacity before writing
 * at size, so capacity stays at least size.
 */
package easy.launcher;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class IntList extends IntArrayBase {
    public IntList(int initialCapacity) {
        super();
        // A zero capacity shares the empty array instead of allocating, and the first push then
        // grows it to 1.
        if (initialCapacity == 0) {
            this.values = EmptyInts.INSTANCE;
        } else {
            this.values = new int[initialCapacity];
        }
    }

    public IntList() {
        this(16);
    }

    public final void push(int e) {
        ensureCapacity(this.size + 1);
        this.values[this.size] = e;
        this.size++;
    }

    public final void ensureCapacity(int minCapacity) {
        int j = this.values.length;
        if (j >= minCapacity) {
            return;
        }
        int[] iArr = this.values;
        // Grows by half, so a 16-slot array needing 17 becomes 24. A 0- or 1-slot array gets
        // exactly the requested minimum because half again rounds too low.
        int i = (j * 3) / 2;
        if (i < minCapacity) {
            i = minCapacity;
        }
        this.values = Arrays.copyOf(iArr, i);
    }

    public final int removeAt(int index) {
        // Bounds use size, not capacity, so slots past the last element can't be reached. The
        // throw null ends the branch, so the array is never read with a bad index.
        if (index < 0 || index >= this.size) {
            AnimationSpecs2.fail("Index must be between 0 and size");
            throw null;
        }
        int[] iArr = this.values;
        int removed = iArr[index];
        // Removing the last element needs no shifting, only the size decrement.
        if (index != this.size - 1) {
            ArraysKt.k(index, index + 1, this.size, iArr, iArr);
        }
        this.size--;
        return removed;
    }

    public final void setAt(int index, int value) {
        if (index < 0 || index >= this.size) {
            AnimationSpecs2.fail("Index must be between 0 and size");
            throw null;
        }
        this.values[index] = value;
    }
}
