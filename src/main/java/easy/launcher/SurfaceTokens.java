/*
 * Groups fixed Material 3 tokens for a surface: a low surface-container colour, an extra-large
 * top-cornered shape, an on-surface-variant colour and three spacing values.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class SurfaceTokens {
    public static final ColorSchemeKeyTokens surfaceColor;
    public static final ShapeKeyTokens topShape;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final float smallSpacing = 4.0f;
    public static final float largeSpacing = 32.0f;
    /**
     * Copied from Dimens.defaultElevation when this class initialises, not a literal like the two
     * above.
     */
    public static final float contentSpacing = Dimens.defaultElevation;

    static {
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceContainerLow;
        surfaceColor = colorSchemeKeyTokens;
        ShapeKeyTokens shapeKeyTokens = ShapeKeyTokens.CornerExtraLargeTop;
        topShape = shapeKeyTokens;
        onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    }
}
