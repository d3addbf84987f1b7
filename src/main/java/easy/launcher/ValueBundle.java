/*
 * Immutable pair holding an androidx.compose.material.u value and a ShapeStyle.
 */
package easy.launcher;

public final class ValueBundle {
    public final androidx.compose.material.u tokens;
    public final ShapeStyle shape;

    public ValueBundle(androidx.compose.material.u tokens, ShapeStyle shape) {
        this.tokens = tokens;
        this.shape = shape;
    }
}
