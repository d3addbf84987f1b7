/*
 * Square tile cut from a TileGrid image, placed by its origin and sample level, that owns a Bitmap
 * until takeBitmap hands it over and resets the tile. Width and height both report the grid's tile
 * size, and bitmaps given back are returned to the grid's shared static pool.
 */
package easy.launcher;

import android.graphics.Bitmap;

public final class BitmapTile extends Tile2 {
    public Bitmap bitmap;
    public final TileGrid source;
    public int originX;
    public int originY;
    public int sampleLevel;
    public BitmapTile nextTile;
    /**
     * Volatile, so a state change made on one thread is seen by others; it starts at 1 and
     * takeBitmap sets it back to 1.
     */
    public volatile int state = 1;

    public BitmapTile(TileGrid source, int originX, int originY, int sampleLevel) {
        this.source = source;
        this.originX = originX;
        this.originY = originY;
        this.sampleLevel = sampleLevel;
    }

    @Override
    public final int getTileWidth() {
        return this.source.tileSize;
    }

    @Override
    public final int getTileHeight() {
        return this.source.tileSize;
    }

    @Override
    public final void recycleBitmap(Bitmap bitmap) {
        TileGrid.bitmapPool.recycle(bitmap);
    }

    @Override
    public final Bitmap takeBitmap() {
        // The bitmap may only be taken in state 8; any other state raises AssertionError.
        if (this.state != 8) {
            throw new AssertionError();
        }
        // The remaining image span from the origin is shifted down by sampleLevel and capped at
        // tileSize, so edge tiles are narrower: imageWidth 1000, originX 512, sampleLevel 1 gives
        // 488 >> 1 = 244, below a tileSize of 256.
        int w = Math.min(
                this.source.tileSize,
                (this.source.imageWidth - this.originX) >> this.sampleLevel);
        int h = Math.min(
                this.source.tileSize,
                (this.source.imageHeight - this.originY) >> this.sampleLevel);
        setSize(w, h);
        Bitmap ret = this.bitmap;
        // Clearing the field hands the bitmap to the caller, so this tile no longer holds it.
        this.bitmap = null;
        this.state = 1;
        return ret;
    }

    @Override
    public final String toString() {
        // Column and row come from dividing the origins by tileSize (originX 512 with tileSize 256
        // gives 2), followed by the grid's level and level count.
        return Strings.buildPair(
                this.originX / this.source.tileSize,
                this.originY / this.source.tileSize,
                "tile(", ", ", ", ")
                .append(this.source.level)
                .append(" / ")
                .append(this.source.levelCount)
                .append(")")
                .toString();
    }
}
