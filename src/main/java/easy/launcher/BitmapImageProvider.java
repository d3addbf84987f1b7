/*
 * Wraps a bitmap as an image provider whose string form shows only its size, for example
 * "Bitmap(64px x 32px)".
 */
package easy.launcher;

import android.graphics.Bitmap;

public final class BitmapImageProvider implements ImageProvider {

    public final Bitmap bitmap;

    public BitmapImageProvider(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final String toString() {
        Bitmap bitmap = this.bitmap;
        return "BitmapImageProvider(bitmap=Bitmap(" + bitmap.getWidth() + "px x " + bitmap.getHeight() + "px))";
    }
}
