package easy.launcher;

/**
 * How a gesture trail looks: its colour, width from head to tail, how long a point stays, when
 * and how fast it fades, and an optional glow.
 */
public final class TrailStyle {
    public final int color;
    public final float startWidth;
    public final float endWidth;
    public final int duration;
    public final int fadeStart;
    public final int fadeLength;
    public final float scale;
    public final boolean shadow;
    public final float shadowRadius;

    public TrailStyle(int color, float startWidth, float endWidth, int duration, int fadeStart, int fadeLength,
            float scale, boolean shadow, float shadowRadius) {
        this.color = color;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.duration = duration;
        this.fadeStart = fadeStart;
        this.fadeLength = fadeLength;
        this.scale = scale;
        this.shadow = shadow;
        this.shadowRadius = shadowRadius;
    }
}
