/*
 * Bundles the inputs of a measurement: the density object, layout direction, font family resolver
 * and packed constraints. Density and font scale are read from the density object once, in the
 * constructor, so these two floats keep the values they had at construction. toString prints every
 * field and renders constraints through ConstraintsFormatter.
 */
package easy.launcher;

import androidx.compose.ui.unit.LayoutDirection;

public final class MeasureInputs {


    public final DensityScope density;
    public final float densityValue;
    public final float fontScale;
    public final LayoutDirection layoutDirection;
    public final FontFamilyResolver fontFamilyResolver;
    public final long constraints;

    public MeasureInputs(
            DensityScope density,
            LayoutDirection layoutDirection,
            FontFamilyResolver fontFamilyResolver,
            long constraints) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;

        // Extract the density and fontScale properties from the Density object
        this.densityValue = density.getDensity();
        this.fontScale = density.getFontScale();
    }


    @Override
    public String toString() {
        return "MeasureInputs(" +
                "density=" + density + ", " +
                "densityValue=" + densityValue + ", " +
                "fontScale=" + fontScale + ", " +
                "layoutDirection=" + layoutDirection + ", " +
                "fontFamilyResolver=" + fontFamilyResolver + ", " +
                "constraints=" + ConstraintsFormatter.format(constraints) +
                ")";
    }
    /**
     * One shared static instance, built with the argument 14 when the class loads.
     */
    public static final SlidePageTransformer measureCache = new SlidePageTransformer(14);
}
