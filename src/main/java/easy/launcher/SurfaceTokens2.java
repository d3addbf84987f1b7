/*
 * Constant design tokens for a surface: the surface-container color role, a size of 80 dp and a
 * shape with no rounded corners, set once in the static initializer.
 */
package easy.launcher;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class SurfaceTokens2 {
    public static final ColorSchemeKeyTokens surfaceContainerColor;
    public static final float sizeDp;
    public static final ShapeKeyTokens shape;

    static {
        surfaceContainerColor = ColorSchemeKeyTokens.SurfaceContainer;
        float elevation = Dimens.elevation;
        sizeDp = (float) 80.0d;
        shape = ShapeKeyTokens.CornerNone;
    }
}
