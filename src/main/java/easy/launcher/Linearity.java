/*
 * Immutable wrapper for an int code, with equality and hash based only on that code and a readable
 * name for three known values.
 */
package easy.launcher;

public final class Linearity {
    public final int value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Linearity)) {
            return false;
        }
        return value == ((Linearity) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    public Linearity(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        int value = this.value;
        // Codes 1, 2 and 3 print as Linearity.Linear, Linearity.FontHinting and Linearity.None.
        // Any other value, such as 0, prints "Invalid".
        return valuesEqual(value, 1) ? "Linearity.Linear" : valuesEqual(value, 2) ? "Linearity.FontHinting" : valuesEqual(value, 3) ? "Linearity.None" : "Invalid";
    }

    public static final boolean valuesEqual(int i, int i2) {
        return i == i2;
    }
}
