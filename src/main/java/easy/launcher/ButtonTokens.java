/*
 * Holds fixed design values for a button: sizes, paddings and opacities as floats, and colour,
 * shape and typography as Material 3 key tokens to be resolved against the current theme. Several
 * values are aliases that the static block assigns from Dimens or from fields of this class set
 * earlier in the block, so they follow their source and must not be set on their own.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ButtonTokens {
    public static final float ContainerHeight = (float)32.0;

    public static final ShapeKeyTokens ContainerShape = ShapeKeyTokens.CornerSmall;

    public static final float DisabledOpacity = 0.38F;

    public static final ColorSchemeKeyTokens LabelTextColor;

    public static final ColorSchemeKeyTokens LabelVariantColor;

    public static final float HorizontalPadding;

    public static final ColorSchemeKeyTokens ContainerColor;

    public static final float IconSpacing;

    public static final ColorSchemeKeyTokens IconColor;

    public static final float VerticalPadding;

    public static final float LeadingSpacing;

    public static final float TrailingSpacing;

    public static final float EndSpacing;

    public static final float StartSpacing;

    public static final ColorSchemeKeyTokens TrailingIconColor;

    public static final float StateLayerOpacity = 0.12F;

    public static final ColorSchemeKeyTokens OutlineColor;

    public static final float OutlineWidth = (float)1.0;

    public static final TypographyKeyTokens LabelTypography;

    public static final ColorSchemeKeyTokens SelectedIconColor;

    public static final float DisabledIconOpacity = 0.38F;

    public static final ColorSchemeKeyTokens SelectedContainerColor;

    static {
        // Order matters: each field copied from another ButtonTokens field (IconColor,
        // LeadingSpacing, EndSpacing, StartSpacing, TrailingIconColor, SelectedIconColor) is
        // assigned after its source. Moved above it, the qualified read would see the default null
        // or 0.
        LabelTextColor = ColorSchemeKeyTokens.OnSurface;
        LabelVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        HorizontalPadding = Dimens.HorizontalPadding;
        ContainerColor = ColorSchemeKeyTokens.SurfaceContainerLow;
        IconSpacing = Dimens.IconSpacing;
        // Chain to OnSurface: TrailingIconColor and SelectedIconColor below copy this, so all
        // three resolve to OnSurface.
        IconColor = ButtonTokens.LabelTextColor;
        VerticalPadding = Dimens.VerticalPadding;
        // LeadingSpacing and, through it, EndSpacing both end up equal to Dimens.IconSpacing.
        LeadingSpacing = ButtonTokens.IconSpacing;
        TrailingSpacing = Dimens.TrailingSpacing;
        EndSpacing = ButtonTokens.LeadingSpacing;
        // StartSpacing takes Dimens.VerticalPadding through VerticalPadding.
        StartSpacing = ButtonTokens.VerticalPadding;
        TrailingIconColor = ButtonTokens.IconColor;
        OutlineColor = ColorSchemeKeyTokens.Outline;
        LabelTypography = TypographyKeyTokens.LabelLarge;
        SelectedIconColor = ButtonTokens.TrailingIconColor;
        SelectedContainerColor = ColorSchemeKeyTokens.Primary;
    }
}
