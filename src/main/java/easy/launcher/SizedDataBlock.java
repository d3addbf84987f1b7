/*
 * Holds a fixed width and height with a DataBuffer built from the buffer passed in, after setting
 * up BaseBlock with false.
 */
package easy.launcher;

public final class SizedDataBlock extends BaseBlock {
    public final int width;

    public final int height;

    public final DataBuffer data;

    public SizedDataBlock(int width, int height, DataBuffer data) {
        super(false);
        this.width = width;
        this.height = height;
        // keeps its own copy of the buffer
        this.data = new DataBuffer(data);
    }
}
