// Stand-in for LatinIME's ResizableIntArray (the Android keyboard's common library, which no
// registry serves): a growable int array.
package com.android.inputmethod.latin.common;

import java.util.Arrays;

public final class ResizableIntArray {
    private int[] array;
    private int length;

    public ResizableIntArray(int capacity) {
        array = new int[capacity];
    }

    public int get(int index) {
        if (index >= length) {
            throw new ArrayIndexOutOfBoundsException("length=" + length + "; index=" + index);
        }
        return array[index];
    }

    /** Stores value at index; an index at or past the end grows the array to index + 1. */
    public void addAt(int index, int value) {
        ensureCapacity(index + 1);
        array[index] = value;
        if (index >= length) {
            length = index + 1;
        }
    }

    public void add(int value) {
        addAt(length, value);
    }

    /** Appends count values of source starting at start. */
    public void append(ResizableIntArray source, int start, int count) {
        if (count == 0) {
            return;
        }
        ensureCapacity(length + count);
        System.arraycopy(source.array, start, array, length, count);
        length += count;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int newLength) {
        ensureCapacity(newLength);
        length = newLength;
    }

    public int[] getPrimitiveArray() {
        return array;
    }

    private void ensureCapacity(int minimum) {
        if (array.length < minimum) {
            array = Arrays.copyOf(array, Math.max(minimum, array.length * 2));
        }
    }
}
