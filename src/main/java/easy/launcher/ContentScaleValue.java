/*
 * Wraps one int as a value type whose equality, hash and text all come from that int alone. The
 * static areEqual and asString do the same work on a bare int, so callers need not create a
 * wrapper.
 */
package easy.launcher;

public final class ContentScaleValue {

    public final int value;

    public ContentScaleValue(int i) {
        this.value = i;
    }

    public static final boolean areEqual(int i, int i2) {
        return i == i2;
    }

    public static String asString(int i) {
        return TextConcat.concat(')', i, "ContentScale(value=");
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a ContentScaleValue, null included, is unequal.
        boolean z = obj instanceof ContentScaleValue;
        int i = this.value;
        if (!z) {
            return false;
        }
        return i == ((ContentScaleValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return asString(this.value);
    }
}
