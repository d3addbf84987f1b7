package easy.launcher;

import android.graphics.Path;
import android.graphics.PointF;

/** A tour step's hole: a rounded rectangle of the given size and corner radius, in pixels. */
public class SizeSpec {
    public final float height;
    public final float width;
    public final float radius;

    public SizeSpec(float height, float width, float radius) {
        this.height = height;
        this.width = width;
        this.radius = radius;
    }

    /** Adds the hole centred on center to path, grown to fraction (0 to 1) of its size. */
    public void addTo(Path path, PointF center, float fraction) {
        float halfWidth = width * fraction / 2;
        float halfHeight = height * fraction / 2;
        if (halfWidth <= 0 || halfHeight <= 0) {
            return;
        }
        path.addRoundRect(center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight,
                radius * fraction, radius * fraction, Path.Direction.CW);
    }
}
