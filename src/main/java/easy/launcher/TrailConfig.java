package easy.launcher;

/**
 * How finely a gesture trail is interpolated: a segment gets a point per angleStep radians of
 * turn or per distanceStep pixels of length, whichever gives more, at most maxSegments.
 */
public final class TrailConfig {
    public final double angleStep;
    public final double distanceStep;
    public final int maxSegments;

    public TrailConfig(double angleStep, double distanceStep, int maxSegments) {
        this.angleStep = angleStep;
        this.distanceStep = distanceStep;
        this.maxSegments = maxSegments;
    }
}
