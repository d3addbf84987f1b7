/*
 * Holds one constant default duration, taken from LongDefaults.DEFAULT.
 */
package easy.launcher;

public abstract class DefaultDurations {
   public static final long DEFAULT_DURATION = LongDefaults.DEFAULT;

}
