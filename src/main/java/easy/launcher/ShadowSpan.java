/*
 * Character span that draws its text with a drop shadow of fixed offset, blur radius and colour.
 */
package easy.launcher;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final int shadowColor;
    public final float dx;
    public final float dy;
    public final float radius;

    public ShadowSpan(float dx, float dy, float radius, int shadowColor) {
        this.shadowColor = shadowColor;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float dy = this.dy;
        int color = this.shadowColor;
        // Runs each time the spanned text is drawn and replaces any shadow layer already set on
        // the paint.
        textPaint.setShadowLayer(this.radius, this.dx, dy, color);
    }
}
