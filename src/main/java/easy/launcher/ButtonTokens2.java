/*
 * Constant table of button design tokens: sizes, opacities, elevations, and keys into the color,
 * shape and typography schemes rather than resolved values. Many tokens are aliases of earlier
 * ones, so the static block assigns them in dependency order. A change to a base token such as
 * DisabledLabelColor or ElevatedContainerElevation carries through to every token derived from it.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ButtonTokens2 {
    public static final float ContainerHeight;
    public static final ShapeKeyTokens ContainerShape;
    public static final ColorSchemeKeyTokens DisabledLabelColor;
    public static final float DisabledLabelOpacity;
    public static final float DraggedElevation;
    public static final float ElevatedContainerElevation;
    public static final ColorSchemeKeyTokens DisabledContainerColor;
    public static final float FlatContainerElevation;
    public static final float DisabledContainerOpacity;
    public static final float FocusedElevation;
    public static final float HoverElevation;
    public static final float PressedElevation;
    public static final ColorSchemeKeyTokens SelectedContainerColor;
    public static final ColorSchemeKeyTokens UnselectedContainerColor;
    public static final float FlatElevation;
    public static final ColorSchemeKeyTokens DisabledSelectedContainerColor;
    public static final float DisabledSelectedContainerOpacity;
    public static final ColorSchemeKeyTokens DisabledOutlineColor;
    public static final float DisabledOutlineOpacity;
    public static final ColorSchemeKeyTokens FlatSelectedContainerColor;
    public static final float SelectedFlatElevation;
    public static final float SelectedPressedElevation;
    public static final float SelectedBorderWidth;
    public static final float UnselectedFlatElevation;
    public static final ColorSchemeKeyTokens OutlineColor;
    public static final float BorderWidth;
    public static final TypographyKeyTokens LabelTextFont;
    public static final ColorSchemeKeyTokens SelectedLabelColor;
    public static final ColorSchemeKeyTokens UnselectedIconColor;
    public static final ColorSchemeKeyTokens DisabledIconColor;
    public static final float DisabledIconOpacity;
    public static final ColorSchemeKeyTokens SelectedIconColor;
    public static final ColorSchemeKeyTokens PrimaryColor;

    static {
        ContainerHeight = 32.0f;
        ContainerShape = ShapeKeyTokens.CornerSmall;
        DisabledLabelColor = ColorSchemeKeyTokens.OnSurface;
        DisabledLabelOpacity = 0.38f;
        // Elevations come from Dimens levels. FocusedElevation, PressedElevation and
        // SelectedPressedElevation all end up equal to ElevatedContainerElevation (level1).
        // FlatElevation, SelectedFlatElevation and UnselectedFlatElevation all end up equal to
        // FlatContainerElevation (level0).
        DraggedElevation = Dimens.level4;
        ElevatedContainerElevation = Dimens.level1;
        // Each alias reads, by simple name, a final field assigned above it; Java rejects such a
        // read before the assignment, so moving an alias above its source stops the class
        // compiling.
        DisabledContainerColor = DisabledLabelColor;
        FlatContainerElevation = Dimens.level0;
        // Disabled containers and outlines use opacity 0.12 while disabled labels and icons use
        // 0.38, so disabled text stays more visible than the surface behind it.
        DisabledContainerOpacity = 0.12f;
        FocusedElevation = ElevatedContainerElevation;
        HoverElevation = Dimens.level2;
        PressedElevation = FocusedElevation;
        SelectedContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
        UnselectedContainerColor = ColorSchemeKeyTokens.SurfaceContainerLow;
        FlatElevation = FlatContainerElevation;
        DisabledSelectedContainerColor = DisabledContainerColor;
        DisabledSelectedContainerOpacity = 0.12f;
        DisabledOutlineColor = DisabledSelectedContainerColor;
        DisabledOutlineOpacity = 0.12f;
        FlatSelectedContainerColor = SelectedContainerColor;
        SelectedFlatElevation = FlatElevation;
        SelectedPressedElevation = PressedElevation;
        // Selected buttons draw no border (width 0), while the unselected border uses BorderWidth
        // 1 with OutlineColor.
        SelectedBorderWidth = 0.0f;
        UnselectedFlatElevation = SelectedFlatElevation;
        // Local only: it feeds UnselectedIconColor below and is not exposed as a field of its own.
        ColorSchemeKeyTokens onSurfaceVariant = ColorSchemeKeyTokens.OnSurfaceVariant;
        OutlineColor = ColorSchemeKeyTokens.Outline;
        BorderWidth = 1.0f;
        LabelTextFont = TypographyKeyTokens.LabelLarge;
        SelectedLabelColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        UnselectedIconColor = onSurfaceVariant;
        // The disabled container, selected-container, outline and icon colors all chain back to
        // OnSurface through DisabledLabelColor.
        DisabledIconColor = DisabledOutlineColor;
        DisabledIconOpacity = 0.38f;
        // Selected icons share the selected label color OnSecondaryContainer.
        SelectedIconColor = SelectedLabelColor;
        PrimaryColor = ColorSchemeKeyTokens.Primary;
    }
}
