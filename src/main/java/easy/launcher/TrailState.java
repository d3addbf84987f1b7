package easy.launcher;

import com.android.inputmethod.latin.common.ResizableIntArray;

/**
 * The points of one pointer's gesture as they come in (times and coordinates), and how far a
 * SwipeTrail has taken them: pointIndex is the next point to copy, curveIndex the last segment
 * interpolated.
 */
public final class TrailState {
    public final int sourceId;
    public final TrailConfig config;
    public final ResizableIntArray timestamps = new ResizableIntArray(256);
    public final ResizableIntArray xCoords = new ResizableIntArray(256);
    public final ResizableIntArray yCoords = new ResizableIntArray(256);
    public final CurveState curve = new CurveState();
    public int pointIndex;
    public int curveIndex;

    public TrailState(int sourceId, TrailConfig config) {
        this.sourceId = sourceId;
        this.config = config;
    }

    /** Adds a point of the gesture, at time milliseconds since the gesture's start. */
    public void addPoint(int x, int y, int time) {
        xCoords.add(x);
        yCoords.add(y);
        timestamps.add(time);
    }
}
