/*
 * An immutable set of four packed color values, one per corner. Equality and hashing treat each
 * corner as an unsigned long.
 */
package easy.launcher;

import kotlin.ULong;

public final class ColorQuad {
   public final long bottomEnd;
   public final long bottomStart;
   public final long topEnd;
   public final long topStart;

   public ColorQuad(long topStart, long topEnd, long bottomStart, long bottomEnd) {
      this.topStart = topStart;
      this.topEnd = topEnd;
      this.bottomStart = bottomStart;
      this.bottomEnd = bottomEnd;
   }

	/**
	 * Mask bit 1 keeps the current topStart and bit 2 keeps the current topEnd. The bottom corners
	 * are always kept. For example, mask 3 returns a copy equal to the original.
	 */
	public static ColorQuad copy$default(ColorQuad quad, long topStart, long topEnd, int mask) {
      if ((mask & 1) != 0) {
         topStart = quad.topStart;
      }

      if ((mask & 2) != 0) {
         topEnd = quad.topEnd;
      }

      // A value of 16L passed here is also replaced by the existing corner, inside copy.
      return quad.copy(topStart, topEnd, quad.bottomStart, quad.bottomEnd);
   }

   // 16L marks an unspecified value, which keeps the current one.
   public final ColorQuad copy(long topStart, long topEnd, long bottomStart, long bottomEnd) {
      if (topStart == 16L) {
         topStart = this.topStart;
      }

      if (topEnd == 16L) {
         topEnd = this.topEnd;
      }

      if (bottomStart == 16L) {
         bottomStart = this.bottomStart;
      }

      if (bottomEnd == 16L) {
         bottomEnd = this.bottomEnd;
      }

      return new ColorQuad(topStart, topEnd, bottomStart, bottomEnd);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ColorQuad) {
         ColorQuad quad = (ColorQuad)other;
         int colorStability = ColorValues.stability;
         // Corners are compared in order, and the first mismatch returns false.
         if (!ULong.equals_impl0(this.topStart, quad.topStart)) {
            return false;
         } else if (!ULong.equals_impl0(this.topEnd, quad.topEnd)) {
            return false;
         } else if (!ULong.equals_impl0(this.bottomStart, quad.bottomStart)) {
            return false;
         } else {
            return ULong.equals_impl0(this.bottomEnd, quad.bottomEnd);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int colorStability = ColorValues.stability;
      // topStart's hash times 31 is folded with topEnd and then bottomStart through
      // HashCodes.accumulate with factor 31; bottomEnd's hash is added last.
      int partial = HashCodes.accumulate(HashCodes.accumulate(ULong.hashCode_impl(this.topStart) * 31, 31, this.topEnd), 31, this.bottomStart);
      return ULong.hashCode_impl(this.bottomEnd) + partial;
   }
}
