/*
 * Immutable value holding seven colors as 64-bit packed values, with equality and hashing that
 * treat each field as an unsigned long.
 */
package easy.launcher;

import kotlin.ULong;

public final class ColorSet {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long background;
    public final long surface;
    public final long error;
    public final long onPrimary;

    public ColorSet(long primary, long secondary, long tertiary, long background, long surface, long error, long onPrimary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.background = background;
        this.surface = surface;
        this.error = error;
        this.onPrimary = onPrimary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && obj instanceof ColorSet) {
            ColorSet other = (ColorSet) obj;
            int i = PackedVector.STABLE;
            return ULong.equals_impl0(this.primary, other.primary) && ULong.equals_impl0(this.background, other.background) && ULong.equals_impl0(this.secondary, other.secondary) && ULong.equals_impl0(this.surface, other.surface) && ULong.equals_impl0(this.tertiary, other.tertiary) && ULong.equals_impl0(this.error, other.error) && ULong.equals_impl0(this.onPrimary, other.onPrimary);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = PackedVector.STABLE;
        return ULong.hashCode_impl(this.onPrimary) + StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(ULong.hashCode_impl(this.primary) * 31, 31, this.background), 31, this.secondary), 31, this.surface), 31, this.tertiary), 31, this.error);
    }
}
