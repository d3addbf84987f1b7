/*
 * Immutable color value; the no-argument constructor uses -256.
 */
package easy.launcher;

public final class ColorValue extends ValueSpec {
    public final int color;

    public ColorValue() {
        this(-256);
    }

    public ColorValue(int color) {
        this.color = color;
    }
}
