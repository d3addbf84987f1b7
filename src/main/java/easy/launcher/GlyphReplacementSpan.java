/*
 * Draws one glyph from a FontRasterizer in place of the text a span covers. getSize reads table
 * fields 14 and 12 from the rasterizer, scales them to the paint's font height and stores the
 * scale and the width. draw then fills an optional background across that stored width and draws
 * two chars of the glyph data with the glyph's typeface. getSize must therefore run before draw,
 * because width starts at -1.
 */
package easy.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphReplacementSpan extends ReplacementSpan {
    /**
     * Scratch paint used by draw when other character styles overlap this span. It is created on
     * first need and reset from the incoming paint on each such draw.
     */
    public TextPaint textPaint;
    public final FontRasterizer rasterizer;
    /**
     * Reused on every getSize call; it holds the incoming paint's metrics from the latest call.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Advance width set by getSize; it is -1 until getSize runs. draw uses it as the right edge of
     * the background rectangle (x plus width).
     */
    public short width = -1;
    /**
     * Ratio of the paint's font height to table field 14, recomputed on each getSize call.
     */
    public float scale = 1.0f;

    /**
     * A null rasterizer is rejected here, so draw and getSize can dereference it without further
     * checks.
     */
    public GlyphReplacementSpan(FontRasterizer fontRasterizer) {
        ArgChecks.checkNotNull(fontRasterizer, "rasterizer cannot be null");
        this.rasterizer = fontRasterizer;
    }

    /**
     * Chooses the paint, then paints an optional background and the glyph. Non-Spanned text uses
     * the incoming paint. For Spanned text, if there is no character style or only this span, the
     * incoming paint is used. Otherwise the scratch paint copies it and applies each style that is
     * not metric-affecting, such as a foreground color span.
     */
    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        int i6 = 0;
        TextPaint textPaint = null;
        // Non-Spanned text carries no other styles, so the incoming paint is used directly; only a
        // TextPaint can supply a background color.
        if (!(charSequence instanceof Spanned)) {
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
            // A nonzero bgColor fills a rectangle from x to x plus width and from top to bottom.
            // The paint's color and style are restored afterwards so the glyph draw is unaffected.
            if (textPaint != null && textPaint.bgColor != 0) {
                float f2 = this.width + f;
                int color = textPaint.getColor();
                Paint.Style style = textPaint.getStyle();
                textPaint.setColor(textPaint.bgColor);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(f, i3, f2, i5, textPaint);
                textPaint.setStyle(style);
                textPaint.setColor(color);
            }
            Tracer.getInstance().getClass();
            if (textPaint != null) {
                paint = textPaint;
            }
            FontRasterizer fontRasterizer = this.rasterizer;
            GlyphData glyphData = fontRasterizer.glyphData;
            Typeface typeface = (Typeface) glyphData.typeface;
            Typeface typeface2 = paint.getTypeface();
            // Swaps in the glyph's typeface and draws two chars starting at glyphIndex*2 at
            // baseline y, so each glyph is a char pair (index 3 uses chars 6 and 7). The caller's
            // typeface is restored after drawing.
            paint.setTypeface(typeface);
            canvas.drawText((char[]) glyphData.chars, fontRasterizer.glyphIndex * 2, 2, f, i4, paint);
            paint.setTypeface(typeface2);
            return;
        }
        Spanned spanned = (Spanned) charSequence;
        CharacterStyle[] characterStyleArr = (CharacterStyle[]) spanned.getSpans(i, i2, CharacterStyle.class);
        // With no styles, or with only this span, there is nothing to merge.
        if (characterStyleArr.length == 0 || (characterStyleArr.length == 1 && characterStyleArr[0] == this)) {
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else {
            TextPaint textPaint2 = this.textPaint;
            if (textPaint2 == null) {
                textPaint2 = new TextPaint();
                this.textPaint = textPaint2;
            }
            // The paint is copied first so applying styles leaves the caller's paint unchanged.
            // Metric-affecting spans are excluded, so only draw-state styles such as colors reach
            // the glyph.
            textPaint2.set(paint);
            while (i6 < characterStyleArr.length) {
                if (!(characterStyleArr[i6] instanceof MetricAffectingSpan)) {
                    characterStyleArr[i6].updateDrawState(textPaint2);
                }
                i6++;
            }
            textPaint = textPaint2;
        }
        // Same background fill as the non-Spanned path, but using the merged paint's bgColor.
        if (textPaint != null && textPaint.bgColor != 0) {
            float f22 = this.width + f;
            int color2 = textPaint.getColor();
            Paint.Style style2 = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, i3, f22, i5, textPaint);
            textPaint.setStyle(style2);
            textPaint.setColor(color2);
        }
        Tracer.getInstance().getClass();
        if (textPaint != null) {
            paint = textPaint;
        }
        FontRasterizer fontRasterizer2 = this.rasterizer;
        GlyphData glyphData2 = fontRasterizer2.glyphData;
        Typeface typeface3 = (Typeface) glyphData2.typeface;
        Typeface typeface4 = paint.getTypeface();
        // Same typeface swap and two-char draw as the non-Spanned path.
        paint.setTypeface(typeface3);
        canvas.drawText((char[]) glyphData2.chars, fontRasterizer2.glyphIndex * 2, 2, f, i4, paint);
        paint.setTypeface(typeface4);
    }

    /**
     * Computes the advance. scale is |descent - ascent| of the paint divided by table field 14,
     * and width is field 12 times scale, truncated to a short. Example: ascent -30 and descent 10
     * give 40; with field 14 = 80 and field 12 = 60, scale is 0.5 and width is 30.
     */
    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        float abs = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        FontRasterizer fontRasterizer = this.rasterizer;
        FlatBufferTable table = fontRasterizer.getTable();
        // offset returns 0 when the field is absent, and the value is then read as 0, which makes
        // the divisor zero.
        int offset1 = table.offset(14);
        this.scale = abs / (offset1 != 0 ? ((ByteBuffer) table.buffer).getShort(offset1 + table.position) : (short) 0);
        FlatBufferTable table2 = fontRasterizer.getTable();
        int offset2 = table2.offset(14);
        if (offset2 != 0) {
            ((ByteBuffer) table2.buffer).getShort(offset2 + table2.position);
        }
        FlatBufferTable table3 = fontRasterizer.getTable();
        int offset = table3.offset(12);
        this.width = (short) ((offset != 0 ? ((ByteBuffer) table3.buffer).getShort(offset + table3.position) : (short) 0) * this.scale);
        // fontMetricsInt may be null when only the width is wanted. When it is given, its ascent,
        // descent, top and bottom copy the paint's, so the line keeps the surrounding text's
        // height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.width;
    }
}
