package easy.launcher;

/**
 * A round hole of the given radius; radius 0 leaves the whole screen dimmed. flags is kept as the
 * callers pass it (4); the circle has no option that it selects.
 */
public final class SpotlightCircle extends SizeSpec {
    public final int flags;

    public SpotlightCircle(float radius, int flags) {
        super(radius * 2, radius * 2, radius);
        this.flags = flags;
    }
}
