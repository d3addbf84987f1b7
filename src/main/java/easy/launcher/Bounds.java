/*
 * Holds a mutable rectangle and a flag; getMinDimension returns the shorter of width and height.
 */
package easy.launcher;

public final class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public boolean enabled;

    public int getMinDimension() {
        return Math.min(this.right - this.left, this.bottom - this.top);
    }
}
