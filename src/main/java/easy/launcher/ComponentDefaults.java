/*
 * Holds static Material 3 token defaults for a bordered component, fixed once when the class
 * loads: Primary for both the primary and content colors, a Surface container, TitleSmall label
 * type, a border width of 3 and a minimum height of 48.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ComponentDefaults {
    public static final ComponentBorder border;
    public static final float borderWidth;
    public static final TypographyKeyTokens labelTypography;
    public static final float minHeight;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final ColorSchemeKeyTokens contentColor;
    public static final ColorSchemeKeyTokens containerColor;

    static {
        ColorSchemeKeyTokens primary = ColorSchemeKeyTokens.Primary;
        primaryColor = primary;
        borderWidth = (3);
        // borderWidth must already hold its value here, because the shared border is built from
        // it.
        border = BorderFactory.create(borderWidth);
        containerColor = ColorSchemeKeyTokens.Surface;
        float height = Dimens.baseSize;
        minHeight = (48);
        ShapeKeyTokens ExtraLarge = ShapeKeyTokens.CornerExtraLarge;
        contentColor = primary;
        labelTypography = TypographyKeyTokens.TitleSmall;
    }
}
