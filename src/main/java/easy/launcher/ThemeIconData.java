/*
 * Immutable value holding one icon id; equality, hashing and the ThemeData text form depend only
 * on that id.
 */
package easy.launcher;

public final class ThemeIconData {
    public final int iconId;

    public ThemeIconData(int i) {
        this.iconId = i;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.iconId);
    }

    @Override
    public final String toString() {
        return MathUtils.withSuffix(new StringBuilder("ThemeData(iconId="), this.iconId, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a ThemeIconData, including null, is unequal.
        if (!(obj instanceof ThemeIconData)) {
            return false;
        }
        return this.iconId == ((ThemeIconData) obj).iconId;
    }
}
