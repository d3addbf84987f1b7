/*
 * Surface style tokens: colors, corner shape, a disabled alpha and elevations.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class SurfaceTokens3 {
   public static final ColorSchemeKeyTokens containerColor;
   public static final float disabledAlpha;
   public static final float disabledElevation;
   public static final float draggedElevation;
   public static final float focusedElevation;
   public static final float hoveredElevation;
   /**
    * This field initializer runs before the static block below, so the later copies of
    * baseElevation read a value that is already set.
    */
   public static final float baseElevation = Dimens.restingElevation;
   public static final ShapeKeyTokens shape;
   public static final ColorSchemeKeyTokens surfaceColor;
   public static final float tonalElevation;

   static {
      containerColor = ColorSchemeKeyTokens.SurfaceContainerLow;
      // Tonal, hovered and disabled elevation all chain back to the resting value, so the three
      // are equal.
      tonalElevation = baseElevation;
      // Disabled content is drawn at 38 percent opacity.
      disabledAlpha = 0.38F;
      shape = ShapeKeyTokens.CornerMedium;
      surfaceColor = ColorSchemeKeyTokens.Surface;
      focusedElevation = Dimens.focusElevation;
      hoveredElevation = tonalElevation;
      draggedElevation = Dimens.dragElevation;
      disabledElevation = hoveredElevation;
   }
}
