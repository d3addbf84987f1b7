/*
 * Immutable point with float x and y that compares by value.
 */
package easy.launcher;

public final class QuadPoint extends BasePoint {

    /**
     * the x coordinate of the point
     */
    public final float x;

    /**
     * the y coordinate of the point
     */
    public final float y;

    public QuadPoint(float x, float y) {
        super(1, false, true);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuadPoint)) return false;

        QuadPoint quadPoint = (QuadPoint) other;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode, so equal points hash alike.
        if (Float.compare(quadPoint.x, this.x) != 0) return false;
        return Float.compare(quadPoint.y, this.y) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.x);
        // Combines the two hashes with a factor of 31, so swapping x and y usually changes the
        // hash.
        result = 31 * result + Float.hashCode(this.y);
        return result;
    }

    @Override
    public final String toString() {
        return "ReflectiveQuadTo(x=" + this.x + ", y=" + this.y + ')';
    }
}
