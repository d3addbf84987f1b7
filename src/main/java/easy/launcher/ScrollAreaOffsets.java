/*
 * Value holder for a scroll area's two float offsets, with equality, hashing and text form all
 * based on both values.
 */
package easy.launcher;

/**
 * Start and end offsets of a scroll area.
 */
public final class ScrollAreaOffsets {
  public final float start;
  public final float end;

  public ScrollAreaOffsets(float start, float end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ScrollAreaOffsets)) return false;
    ScrollAreaOffsets otherOffsets = (ScrollAreaOffsets) other;
    // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0. This matches
    // Float.hashCode, so equal objects hash alike.
    if (Float.compare(start, otherOffsets.start) != 0) return false;
    return Float.compare(end, otherOffsets.end) == 0;
  }

  @Override
  public int hashCode() {
    int result = Float.hashCode(start);
    result = 31 * result + Float.hashCode(end);
    return result;
  }

  @Override
  public String toString() {
    return "ScrollAreaOffsets(start=" + start + ", end=" + end + ')';
  }
}
