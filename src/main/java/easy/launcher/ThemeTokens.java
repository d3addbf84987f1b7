/*
 * Holds theme constants: the OutlineVariant color-scheme token and a border width of 1, converted
 * from double to float.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ThemeTokens {
    public static final ColorSchemeKeyTokens outlineVariantColor = ColorSchemeKeyTokens.OutlineVariant;
    public static final float borderWidth;

    static {
        float f = (float) 1.0d;
        borderWidth = f;
    }

}
