package easy.launcher;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Builds the outline of one trail segment: the hull of a circle of radius r1 at the first point
 * and one of radius r2 at the second. The path and bounds are reused between calls.
 */
public final class PathBuilder {
    public final Path scratchPath = new Path();
    public final RectF scratchBounds = new RectF();
    private final Path circle = new Path();

    /** circleSteps is the caller's precision setting; the circles here are drawn exactly. */
    public PathBuilder(int circleSteps) {
    }

    public Path buildPath(int x1, int y1, float r1, int x2, int y2, float r2) {
        Path path = scratchPath;
        path.rewind();
        float dx = x2 - x1;
        float dy = y2 - y1;
        float distance = (float) Math.hypot(dx, dy);
        // A segment that lies within one of its circles has no hull to draw.
        if (distance <= Math.abs(r1 - r2)) {
            return path;
        }
        float nx = -dy / distance;
        float ny = dx / distance;
        path.moveTo(x1 + nx * r1, y1 + ny * r1);
        path.lineTo(x2 + nx * r2, y2 + ny * r2);
        path.lineTo(x2 - nx * r2, y2 - ny * r2);
        path.lineTo(x1 - nx * r1, y1 - ny * r1);
        path.close();
        circle.rewind();
        circle.addCircle(x2, y2, r2, Path.Direction.CW);
        circle.addCircle(x1, y1, r1, Path.Direction.CW);
        path.op(circle, Path.Op.UNION);
        return path;
    }
}
