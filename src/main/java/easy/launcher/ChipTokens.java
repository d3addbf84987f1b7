/*
 * Holds fixed design tokens for a chip as static constants, filled once in the static initializer.
 * The chip has a secondary-container fill with fully rounded corners, on-surface label colors and
 * an on-secondary-container icon color. Container height, disabled container height and leading
 * icon size all share Dimens.chipHeight, while iconSize comes from Dimens.iconSize.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ChipTokens {

    public static final ColorSchemeKeyTokens containerColor;
    public static final float containerHeight;

    public static final ShapeKeyTokens containerShape;

    public static final ColorSchemeKeyTokens labelTextColor;

    public static final ColorSchemeKeyTokens disabledLabelTextColor;
    public static final float disabledContainerHeight;
    public static final float iconSize;

    public static final ColorSchemeKeyTokens iconColor;
    public static final float leadingIconSize;

    static {
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.SecondaryContainer;
        containerColor = colorSchemeKeyTokens;
        // Read once so that the three height-like tokens stay equal.
        float f = Dimens.chipHeight;
        containerHeight = f;
        labelTextColor = ColorSchemeKeyTokens.OnSurface;
        disabledLabelTextColor = ColorSchemeKeyTokens.OnSurface;
        iconColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        iconSize = Dimens.iconSize;
        TypographyKeyTokens typographyKeyTokens = TypographyKeyTokens.BodyLarge;
        leadingIconSize = f;
        containerShape = ShapeKeyTokens.CornerFull;
        disabledContainerHeight = f;
    }
}
