/*
 * Provides a shared zero-length float array, EMPTY_FLOATS, assigned once in the static
 * initializer.
 */
package easy.launcher;

import kotlin.collections.ArraysKt;

public abstract class EmptyFloats {
    public static final float[] EMPTY_FLOATS;

    static {
        // Builds a metadata table for an empty hash table; the result is not kept
        long[] metadata = HashTables.EMPTY_METADATA;
        int capacity = HashTables.capacityFor(0);
        int max;
        if (capacity > 0) {
            // A nonzero capacity is raised to at least 7 slots.
            max = Math.max(7, HashTables.normalizeCapacity(capacity));
        } else {
            max = 0;
        }
        if (max != 0) {
            // This gives one long per 8 slots plus spare room; for example, max 7 gives 22 & ~7 =
            // 16, and 16 >> 3 = 2 words.
            metadata = new long[(max + 15 & ~7) >> 3];
            ArraysKt.v(metadata, -9187201950435737472L);
        }
        // Locates the byte for slot max: word max / 8, bit offset (max % 8) * 8, so max 7 selects
        // word 0, bits 56 to 63, which are then set to all ones.
        int index = max >> 3;
        int shift = (max & 7) << 3;
        long word = metadata[index];
        long mask = 255L << shift;
        metadata[index] = word & ~mask | mask;
        float[] values = new float[max];
        EMPTY_FLOATS = new float[0];
    }
}
