/*
 * Applies the same change to the paint used for both measuring and drawing, so layout and
 * rendering agree. Mode 0 shifts the baseline by amount times the ascent. Any other mode adds
 * amount to the text skew.
 */
package easy.launcher;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span used in rich text labels to shift or slightly skew portions of text.
 */
public final class ShiftSkewSpan extends MetricAffectingSpan {

    public final int mode;
    public final float amount;

    public ShiftSkewSpan(float amount, int type) {
        this.mode = type;
        this.amount = amount;
    }

    @Override
    public final void updateDrawState(TextPaint text) {
        apply(text);
    }

    @Override
    public final void updateMeasureState(TextPaint text) {
        apply(text);
    }

    private void apply(TextPaint text) {
        switch (mode) {
            case 0:
                // The ascent is negative, so a positive amount raises the text. For example,
                // ascent -20 and amount 0.5 give ceil(-10) = -10.
                text.baselineShift += (int) (float) Math.ceil(text.ascent() * amount);
                break;
            default:
                text.setTextSkewX(text.getTextSkewX() + amount);
                break;
        }
    }
}
