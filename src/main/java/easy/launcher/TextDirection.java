/*
 * Wraps an int text-direction code and gives it value equality and a readable name. Codes 1 to 5
 * and Integer.MIN_VALUE map to named directions; any other value prints as "Invalid".
 */
package easy.launcher;

public final class TextDirection {
    public final int direction;

    public static final boolean sameValue(int a, int b) {
        return a == b;
    }

    public static String directionName(int i) {
        // Checks each known code in turn; for example, 4 prints "ContentOrLtr", Integer.MIN_VALUE
        // prints "Unspecified" and 0 prints "Invalid".
        return sameValue(i, 3) ? "Content" : sameValue(i, 4) ? "ContentOrLtr"
                : sameValue(i, 5) ? "ContentOrRtl" : sameValue(i, 1) ? "Ltr"
                : sameValue(i, 2) ? "Rtl" : sameValue(i, Integer.MIN_VALUE) ? "Unspecified" : "Invalid";
    }

    public TextDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when their int codes match, which keeps equals consistent
        // with hashCode below.
        return other instanceof TextDirection && this.direction == ((TextDirection) other).direction;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(direction);
    }

    @Override
    public final String toString() {
        return directionName(direction);
    }
}
