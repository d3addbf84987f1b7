/*
 * Supplies the density, layout direction and size, as a long, to layout code.
 */
package easy.launcher;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface LayoutContext {
    Density getDensity();

    LayoutDirection getLayoutDirection();

    long getSize();
}
