/*
 * Holds fixed Material 3 token choices as static constants for one component's colors, shape and
 * disabled opacities, all assigned once in the static initializer. The roles reuse a small set of
 * color tokens: OnSurfaceVariant, Primary, OnSurface and Error are each shared across several
 * fields, and one opacity value is shared by every disabled state. Callers read the fields
 * directly; there is no instance state or method.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ComponentTokens {
    /**
     * The six opacity fields all receive the same value, 0.38, from the shared local in the static
     * block.
     */
    public static final float disabledContainerOpacity;
    public static final float disabledIconOpacity;
    public static final float disabledLabelOpacity;
    public static final float disabledOpacity;
    public static final float disabledSupportingOpacity;
    public static final float disabledTrailingIconOpacity;
    public static final ColorSchemeKeyTokens activeColor;
    public static final ColorSchemeKeyTokens activeIconColor;
    public static final ColorSchemeKeyTokens containerColor;
    public static final ShapeKeyTokens cornerShape;
    public static final ColorSchemeKeyTokens disabledContainerColor;
    public static final ColorSchemeKeyTokens disabledIconColor;
    public static final ColorSchemeKeyTokens disabledLabelColor;
    public static final ColorSchemeKeyTokens disabledSupportingColor;
    public static final ColorSchemeKeyTokens disabledTrailingIconColor;
    public static final ColorSchemeKeyTokens errorColor;
    public static final ColorSchemeKeyTokens errorContainerColor;
    public static final ColorSchemeKeyTokens errorIconColor;
    public static final ColorSchemeKeyTokens errorLabelColor;
    public static final ColorSchemeKeyTokens errorSupportingColor;
    public static final ColorSchemeKeyTokens errorSurfaceColor;
    public static final ColorSchemeKeyTokens errorTrailingColor;
    public static final ColorSchemeKeyTokens iconColor;
    public static final ColorSchemeKeyTokens labelColor;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final ColorSchemeKeyTokens selectedColor;
    public static final ColorSchemeKeyTokens selectedContainerColor;
    public static final ColorSchemeKeyTokens selectedIconColor;
    public static final ColorSchemeKeyTokens selectedLabelColor;
    public static final ColorSchemeKeyTokens selectedSupportingColor;
    public static final ColorSchemeKeyTokens selectedTrailingColor;
    public static final ColorSchemeKeyTokens supportingColor;
    public static final ColorSchemeKeyTokens supportingTextColor;
    public static final ColorSchemeKeyTokens surfaceContainerHighestColor;
    public static final ColorSchemeKeyTokens trailingColor;

    static {
        // OnSurfaceVariant is the default for the resting roles: supporting, selected, selected
        // label, icon, supporting and trailing, plus trailing, container, label, icon and
        // supporting text all take this token.
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant;
        onSurfaceVariantColor = colorSchemeKeyTokens;
        ColorSchemeKeyTokens colorSchemeKeyTokens2 = ColorSchemeKeyTokens.Primary;
        primaryColor = colorSchemeKeyTokens2;
        ColorSchemeKeyTokens colorSchemeKeyTokens3 = ColorSchemeKeyTokens.SurfaceContainerHighest;
        surfaceContainerHighestColor = colorSchemeKeyTokens3;
        // The corner shape rounds only the top edge, using the extra-small top corner token.
        cornerShape = ShapeKeyTokens.CornerExtraSmallTop;
        // OnSurface serves every disabled color and also errorLabelColor, errorSurfaceColor and
        // selectedContainerColor, so changing this local shifts all of those roles together.
        ColorSchemeKeyTokens colorSchemeKeyTokens4 = ColorSchemeKeyTokens.OnSurface;
        onSurfaceColor = colorSchemeKeyTokens4;
        // A single float feeds every disabled opacity; changing it here changes the icon, label,
        // container, trailing icon, supporting and general disabled values at once.
        float f = 0.38f;
        disabledOpacity = f;
        disabledIconColor = colorSchemeKeyTokens4;
        disabledIconOpacity = f;
        disabledLabelColor = colorSchemeKeyTokens4;
        disabledLabelOpacity = f;
        disabledContainerColor = colorSchemeKeyTokens4;
        disabledContainerOpacity = f;
        disabledTrailingIconColor = colorSchemeKeyTokens4;
        disabledTrailingIconOpacity = f;
        disabledSupportingColor = colorSchemeKeyTokens4;
        disabledSupportingOpacity = f;
        // Error covers the error, error icon, error container, error supporting and error trailing
        // colors, while the error label and error surface stay on OnSurface.
        ColorSchemeKeyTokens colorSchemeKeyTokens5 = ColorSchemeKeyTokens.Error;
        errorColor = colorSchemeKeyTokens5;
        errorIconColor = colorSchemeKeyTokens5;
        errorLabelColor = colorSchemeKeyTokens4;
        errorContainerColor = colorSchemeKeyTokens5;
        supportingColor = colorSchemeKeyTokens;
        errorSupportingColor = colorSchemeKeyTokens5;
        errorTrailingColor = colorSchemeKeyTokens5;
        // Primary is used only for primaryColor, activeColor and activeIconColor.
        activeColor = colorSchemeKeyTokens2;
        errorSurfaceColor = colorSchemeKeyTokens4;
        activeIconColor = colorSchemeKeyTokens2;
        selectedColor = colorSchemeKeyTokens;
        selectedLabelColor = colorSchemeKeyTokens;
        selectedIconColor = colorSchemeKeyTokens;
        selectedContainerColor = colorSchemeKeyTokens4;
        TypographyKeyTokens typographyKeyTokens = TypographyKeyTokens.BodyLarge;
        selectedSupportingColor = colorSchemeKeyTokens;
        selectedTrailingColor = colorSchemeKeyTokens;
        trailingColor = colorSchemeKeyTokens;
        containerColor = colorSchemeKeyTokens;
        labelColor = colorSchemeKeyTokens;
        iconColor = colorSchemeKeyTokens;
        supportingTextColor = colorSchemeKeyTokens;
    }
}
