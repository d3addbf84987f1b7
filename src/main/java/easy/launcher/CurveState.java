package easy.launcher;

/** Working values of the Hermite interpolation between two trail points. */
public final class CurveState {
    public int[] xs;
    public int[] ys;
    public int count;
    public int prevX;
    public int prevY;
    public int curX;
    public int curY;
    public float startTangentX;
    public float startTangentY;
    public float endTangentX;
    public float endTangentY;
    public float outX;
    public float outY;
}
