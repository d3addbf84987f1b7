/*
 * Brush that paints one packed color and equals another solid brush only when their color bits
 * match.
 */
package easy.launcher;

import android.graphics.Shader;

import kotlin.ULong;

/** Brush that paints a single solid color. */
public final class SolidColorBrush extends Brush {

    public final long value;

    public SolidColorBrush(long value) {
        this.value = value;
    }

    @Override
    public final void applyTo(float alpha, long startPointF, ComposePaint result) {
        final PlatformPaint fill = (PlatformPaint) result;
        // Resets the paint alpha so an alpha left by a previous brush does not multiply with the
        // color's own alpha.
        fill.setAlpha(1f);
        final long c = this.value;
        // The draw alpha is folded into the color instead: a color with alpha 0.5 drawn at alpha
        // 0.5 yields alpha 0.25, and alpha 1 leaves the color unchanged.
        final long v = alpha == 1.0f ? c : ColorValue.copyWithAlpha(ColorValue.alpha(c) * alpha, c);
        fill.setColor(v);
        // A shader on the paint overrides its color, so any leftover shader is removed.
        if ((Shader) fill.shader != null) {
            fill.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SolidColorBrush)) return false;

        return ULong.equals_impl0(value, ((SolidColorBrush) other).value);
    }

    @Override
    public final int hashCode() {
        return ULong.hashCode_impl(value);
    }

    @Override
    final public String toString() {
        return "SolidColor(value=" + ColorValue.describe(value) + ')';
    }
}
