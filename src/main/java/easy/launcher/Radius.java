package easy.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/** A step's ripple: a ring that leaves the hole and fades out within radius pixels of it. */
public final class Radius {
    public final float radius;

    public Radius(float radius) {
        this.radius = radius;
    }

    /** Draws the ring at fraction (0 to 1) of its way out from shape, centred on center. */
    public void draw(Canvas canvas, PointF center, SizeSpec shape, float fraction, Paint paint) {
        float start = Math.max(shape.width, shape.height) / 2;
        paint.setAlpha((int) (0x99 * (1 - fraction)));
        canvas.drawCircle(center.x, center.y, start + radius * fraction, paint);
    }
}
