/*
 * Contract for placing items: arrange takes item sizes and a total size and writes into
 * outPositions, and spacing defaults to zero.
 */
package easy.launcher;

public interface DimensionProvider {

    void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0;
    }
}
