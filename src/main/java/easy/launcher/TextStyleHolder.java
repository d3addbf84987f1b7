/*
 * Mutable holder for text, typeface, size, color, gravity, visibility, dimensions and a
 * rectangular shape, with no behavior.
 */
package easy.launcher;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public final class TextStyleHolder {
    public boolean visible;
    public String text;
    public Typeface typeface;
    public int textSize;
    public int textColor;
    public int gravity;
    public int width;
    public int height;
    public RectShape shape;
}
