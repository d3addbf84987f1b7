/*
 * Produces Modifier2 values from a center offset or a scale factor.
 */
package easy.launcher;

public interface GestureTransformer {
    Modifier2 transform(Modifier2 modifier, Offset center);

    Modifier2 scale(float factor, boolean asRelativeScale);
}
