/*
 * Range whose membership test accepts only values above zero (1, but not 0 or -3), whatever bounds
 * it was built with.
 */
package easy.launcher;

public final class PositiveRange extends RangeBase {

  @Override
  public final boolean isInRange(int value) {
    return value > 0;
  }

  public PositiveRange(int rangeStart, int rangeEnd, int stepStart, int stepEnd) {
    super(rangeStart, rangeEnd, stepStart, stepEnd);
  }
}
