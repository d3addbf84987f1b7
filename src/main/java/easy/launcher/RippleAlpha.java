/*
 * Immutable value of four ripple alphas with value-based equality, hashing and text form.
 */
package easy.launcher;

/**
 * Defines the alpha of a ripple when it is in various interaction states.
 */
public final class RippleAlpha
{
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha( float draggedAlpha, float focusedAlpha, float hoveredAlpha, float pressedAlpha )
    {
        this.draggedAlpha = draggedAlpha;
        this.focusedAlpha = focusedAlpha;
        this.hoveredAlpha = hoveredAlpha;
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public boolean equals( Object obj )
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha other = (RippleAlpha) obj;
        // Float == is used, so 0.0f matches -0.0f, and a NaN field never matches another instance.
        return this.draggedAlpha == other.draggedAlpha && this.focusedAlpha == other.focusedAlpha && this.hoveredAlpha == other.hoveredAlpha && this.pressedAlpha == other.pressedAlpha;
    }

    @Override
    public int hashCode()
    {
        // Starts from the hash of draggedAlpha times 31, folds in focusedAlpha and then
        // hoveredAlpha through Grid.mixHash with 31, and adds the hash of pressedAlpha, so
        // swapping two fields usually changes the result.
        return Float.hashCode(this.pressedAlpha) + Grid.mixHash(this.hoveredAlpha, Grid.mixHash(this.focusedAlpha, Float.hashCode(this.draggedAlpha) * 31, 31), 31);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(hoveredAlpha);
        sb.append(", pressedAlpha=");
        // StringFormatter.appendAndClose appends the last value and ')' and returns the text, for
        // example RippleAlpha(draggedAlpha=0.1, focusedAlpha=0.2, hoveredAlpha=0.3,
        // pressedAlpha=0.4).
        return  StringFormatter.appendAndClose(sb, pressedAlpha, ')');
    }
}
