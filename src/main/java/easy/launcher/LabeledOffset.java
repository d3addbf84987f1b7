/*
 * Immutable value pairing a name with fixed x and y float offsets.
 */
package easy.launcher;

public final class LabeledOffset {
    public LabeledOffset(String name, float offsetX, float offsetY) {
        this.name = name;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }

    public final String name;
    public final float offsetX, offsetY;
}
