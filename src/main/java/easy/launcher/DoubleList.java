/*
 * Growable double array whose ensureCapacity enlarges data so that size plus the requested count
 * fits.
 */
package easy.launcher;

import java.util.Arrays;

public final class DoubleList {
    public double[] data;
    public int size = 0;

    public DoubleList(int i) {
        this.data = new double[i];
    }

    /**
     * Grows by half plus one, or to the next power of two when that is too small. With length and
     * size both 10, a request of 1 needs 11 and 16 covers it; a request of 100 needs 110, so the
     * array grows to 128. A negative sum means int overflow and throws, and a negative grown size
     * is capped at MAX_VALUE.
     */
    public final void ensureCapacity(int i) {
        int i2 = this.size + i;
        if (i2 > this.data.length) {
            int length = this.data.length;
            if (i2 < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int i3 = length + (length >> 1) + 1;
            if (i3 < i2) {
                i2 = Integer.highestOneBit(i2 - 1) << 1;
            } else {
                i2 = i3;
            }
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
            this.data = Arrays.copyOf(this.data, i2);
        }
    }
}
