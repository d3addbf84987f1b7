/*
 * Contract for drawable content: validity, canvas drawing, dimensions and size.
 */
package easy.launcher;

import android.graphics.Canvas;

public interface Renderable {
    boolean isValid();

    void draw(Canvas canvas);

    int getHeight();

    long getSize();

    int getWidth();
}
