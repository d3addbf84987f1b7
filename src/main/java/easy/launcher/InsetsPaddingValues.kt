/*
 * Supplies padding on each side from an insets source and a density, turning each raw inset into a
 * dp value. Equality and hashing use only those two objects.
 */
package easy.launcher

import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingValues(
    val insets: InsetsSource,
    val density: ScreenDensity
) : ThemeColors {
    /**
     * Each side asks insets for its value at this density, then converts it through density.toDp.
     */
    override fun calculateTop() = density.toDp(insets.top(density))

    override fun calculateLeft(layoutDirection: LayoutDirection) =
        density.toDp(insets.left(layoutDirection, density))
    override fun calculateRight(layoutDirection: LayoutDirection) =
        density.toDp(insets.right(layoutDirection, density))

    override fun calculateBottom() = density.toDp(insets.bottom(density))

    override fun equals(other: Any?) = other is InsetsPaddingValues &&
        insets == other.insets &&
        density == other.density

    /**
     * Uses the same two fields as equals, combined with a 31 multiplier.
     */
    override fun hashCode() = insets.hashCode() * 31 + density.hashCode()

    override fun toString() = "InsetsPaddingValues(" +
        "insets=$insets, " +
        "density=$density)"
}
