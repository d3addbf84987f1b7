/*
 * Two constants: an initial index of zero, and PackedVector.BASE passed through
 * PackedVector.withAlpha with 0.65.
 */
package easy.launcher;

public abstract class DefaultSizes {
    public static final int INITIAL_INDEX;
    public static final long DEFAULT_DP;

    static {
        INITIAL_INDEX = 0;
        DEFAULT_DP = PackedVector.withAlpha(0.65f, PackedVector.BASE);
    }
}
