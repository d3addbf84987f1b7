/*
 * Holds fixed search bar design tokens: color roles, a full-corner shape, a medium label style and
 * four sizes. Every token is set once in the static initializer. The sizes are 32 for icons, 64
 * for the container, 80 for the bar and 24 for item icons.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class SearchBarTokens {
    public static final ColorSchemeKeyTokens onSecondaryContainerColor;
    public static final ColorSchemeKeyTokens secondaryContainerColor;
    public static final float iconSize;
    public static final ShapeKeyTokens shape;
    public static final float containerHeight;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final ColorSchemeKeyTokens surfaceContainerColor;
    public static final float barHeight;
    public static final float itemIconSize;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final ColorSchemeKeyTokens trailingIconColor;
    public static final TypographyKeyTokens labelTextStyle;

    static {
        onSecondaryContainerColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        secondaryContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
        iconSize = (float) 32.0;
        shape = ShapeKeyTokens.CornerFull;
        containerHeight = (float) 64.0;
        onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
        surfaceContainerColor = ColorSchemeKeyTokens.SurfaceContainer;
        // Read for its side effect only; the value is not kept.
        float elevation = ElevationValues.level;
        barHeight = (float) 80.0;
        itemIconSize = (float) 24.0;
        onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        // Aliases the on-surface-variant role, so this assignment must stay after that one; a read
        // of the blank final before it is assigned does not compile.
        trailingIconColor = onSurfaceVariantColor;
        labelTextStyle = TypographyKeyTokens.LabelMedium;
    }
}
