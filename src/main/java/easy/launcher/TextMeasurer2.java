/*
 * Holds a TextPaint set to text size 10 in the constructor. It also has a static ThreadLocal slot,
 * shared by all instances, that this class never fills.
 */
package easy.launcher;

import android.text.TextPaint;

public final class TextMeasurer2 {
    public static final ThreadLocal threadLocalPaint = new ThreadLocal();
    public final TextPaint paint = new TextPaint();

    public TextMeasurer2() {
        paint.setTextSize(10.0f);
    }
}
