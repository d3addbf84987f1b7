/*
 * Keeps elements in an array of which only the first length slots are live. Reads check the index
 * against length. Each write calls ensureIsMutable before changing anything and then increments
 * modCount. When the array is full, an add grows it before storing. mutableCopyWithCapacity always
 * returns a mutable copy, so it is the way to get a writable list from an immutable one such as
 * EMPTY_LIST.
 */
package easy.launcher;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * An array-backed list whose modifying operations first check that the list is still mutable.
 */
public final class ProtobufArrayList extends AbstractProtobufList implements RandomAccess {
    /**
     * A shared instance created not mutable with a zero-length array; callers who need to add take
     * mutableCopyWithCapacity.
     */
    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList(new Object[0], 0, false);
    public Object[] elements;
    /**
     * Invariant: 0 <= length <= elements.length, and only indices below length count as elements.
     */
    public int length;

    public ProtobufArrayList(Object[] array, int length, boolean isMutable) {
        this.isMutable = isMutable;
        this.elements = array;
        this.length = length;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException(AnalyticsParamsFactory.join(index, "Index:", ", Size:") + length);
        }
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return elements[i];
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        // A capacity below length would drop live elements. For example, length 5 with capacity 3
        // throws.
        if (capacity < length) {
            throw new IllegalArgumentException();
        }
        Object[] newElements = Arrays.copyOf(elements, capacity);
        return new ProtobufArrayList(newElements, length, true);
    }

    @Override
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object value = elements[i];

        // Removing the last element needs no shift. Removing index 1 of [a, b, c] moves c left,
        // leaving [a, c] with length 2.
        if (i < length - 1) {
            System.arraycopy(elements, i + 1, elements, i, length - i - 1);
        }
        length--;
        modCount++;
        return value;
    }

    @Override
    public final Object set(int i, Object object) {
        ensureIsMutable();
        checkIndex(i);
        Object value = elements[i];
        elements[i] = object;
        modCount++;
        return value;
    }

    @Override
    public final void add(int i, Object object) {
        ensureIsMutable();
        // Index length is allowed and appends at the end.
        if (i < 0 || i > length) {
            throw new IndexOutOfBoundsException(AnalyticsParamsFactory.join(i, "Index:", ", Size:") + length);
        }
        // When there is spare capacity, the tail shifts right by one in place to open slot i.
        if (length < elements.length) {
            // Shift everything over to make room
            System.arraycopy(elements, i, elements, i + 1, length - i);
        } else {
            // Resize to 1.5x the size
            int newSize = ArithmeticHelper.mulDivAdd(length, 3, 2, 1);
            Object[] newElements = new Object[newSize];

            // Copy over elements before the index
            System.arraycopy(elements, 0, newElements, 0, i);
            // Copy over elements after the index
            System.arraycopy(elements, i, newElements, i + 1, length - i);
            elements = newElements;
        }

        elements[i] = object;
        length++;
        modCount++;
    }

    @Override
    public final boolean add(Object e) {
        ensureIsMutable();
        int len = length;
        Object[] newElements = elements;
        if (len == newElements.length) {
            // Resize to 1.5x the size
            int newSize = len * 3 / 2 + 1;
            // For example, a full array of 4 grows to 4 * 3 / 2 + 1 = 7. The +1 makes an empty
            // array grow to 1 instead of staying at 0.
            elements = Arrays.copyOf(newElements, newSize);
        }

        // The element is stored at the old length before length is incremented.
        elements[length++] = e;
        modCount++;
        return true;
    }

    @Override
    public final int size() {
        return length;
    }
}
