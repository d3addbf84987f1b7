/*
 * Represents a decimal number as a BigDecimal plus its printed text, and writes that text to a
 * CosWriter's stream. The text is always derived from the decimal through trimTrailingZeros.
 * clampToFloat rewrites both when the value lies outside what a float can hold, and equality and
 * hashing go by the decimal's float value.
 */
package easy.launcher;

import java.io.IOException;
import java.math.BigDecimal;

public final class CosFloat extends CosObject {
   public BigDecimal decimal;
   public String text;

   public CosFloat(float value) {
      // Going through String.valueOf keeps the float's short printed form, so 0.1f becomes 0.1
      // rather than its long binary expansion.
      this.decimal = new BigDecimal(String.valueOf(value));
      this.text = trimTrailingZeros(this.decimal.toPlainString());
   }

   /**
    * Strips zeros after a decimal point but keeps at least one digit after it: 1.500 gives 1.5,
    * 3.00 gives 3.0, and 100 stays as it is because it has no point.
    */
   public static String trimTrailingZeros(String text) {
      if (text.indexOf(46) > -1 && !text.endsWith(".0")) {
         while (text.endsWith("0") && !text.endsWith(".0")) {
            text = text.substring(0, text.length() - 1);
         }
      }

      return text;
   }

   @Override
   public long asLong() {
      return this.decimal.longValue();
   }

   public void clampToFloat() {
      float newVal = this.decimal.floatValue();
      double diff = this.decimal.doubleValue();
      boolean needFloatClamp = false;
      if (newVal != Float.NEGATIVE_INFINITY && newVal != Float.POSITIVE_INFINITY) {
         // A tiny nonzero value that rounds to float zero collapses to exactly zero, and a value
         // beyond the float range becomes plus or minus Float.MAX_VALUE. Example: 1E-50 becomes
         // 0.0 and 1E39 becomes Float.MAX_VALUE.
         if (newVal == 0.0F && diff != 0.0 && Math.abs(diff) < Float.MIN_NORMAL) {
            needFloatClamp = true;
         }
      } else if (Math.abs(diff) > (double)Float.MAX_VALUE) {
         needFloatClamp = true;
         newVal = (newVal == Float.POSITIVE_INFINITY ? 1 : -1) * Float.MAX_VALUE;
      }

      if (needFloatClamp) {
         this.decimal = BigDecimal.valueOf((double)newVal);
         this.text = trimTrailingZeros(this.decimal.toPlainString());
      }
   }

   @Override
   public Object writeTo(CosWriter output) throws IOException {
      output.outputStream.write(this.text.getBytes("ISO-8859-1"));
      return null;
   }

   @Override
   public boolean equals(Object object) {
      boolean equal;
      // Decimals that differ only beyond float precision compare equal, which stays consistent
      // with hashCode because both use the same float bits.
      if (object instanceof CosFloat && Float.floatToIntBits(((CosFloat)object).decimal.floatValue()) == Float.floatToIntBits(this.decimal.floatValue())) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return Float.floatToIntBits(this.decimal.floatValue());
   }

   @Override
   public float asFloat() {
      return this.decimal.floatValue();
   }

   @Override
   public int asInt() {
      return this.decimal.intValue();
   }

   @Override
   public String toString() {
      return "COSFloat{" + this.text + "}";
   }

   public CosFloat() {
   }
}
