/*
 * Yields an endless run of consecutive numbers as SimpleNumber values, widening from int to long
 * to BigInteger when a counter would overflow. The stage field selects the live counter: 1 means
 * intCounter, 2 means longCounter, and any other value means bigCounter, which must then be
 * non-null. The first call to next returns the starting value as set, and each later call adds one
 * first.
 */
package easy.launcher;

import freemarker.template.SimpleNumber;

import java.math.BigInteger;

public final class IncrementingNumberIterator implements ModelIterator {
   public int stage;
   public boolean started;
   public int intCounter;
   public long longCounter;
   public BigInteger bigCounter;

   @Override
   public final boolean hasNext() {
      return true;
   }

   @Override
   public final TemplateValue next() {
      if (this.started) {
         int currentStage = this.stage;
         if (currentStage != 1) {
            if (currentStage != 2) {
               this.bigCounter = this.bigCounter.add(BigInteger.ONE);
            } else {
               long currentLong = this.longCounter;
               if (currentLong < Long.MAX_VALUE) {
                  this.longCounter = currentLong + 1L;
               } else {
                  // Long range exhausted: continue counting with BigInteger.
                  this.stage = 3;
                  this.bigCounter = BigInteger.valueOf(currentLong);
                  this.bigCounter = this.bigCounter.add(BigInteger.ONE);
               }
            }
         } else {
            int currentInt = this.intCounter;
            if (currentInt < Integer.MAX_VALUE) {
               this.intCounter = currentInt + 1;
            } else {
               // Int range exhausted: continue counting with long.
               this.stage = 2;
               // Example: when intCounter is 2147483647, the next call switches to stage 2 and
               // yields 2147483648 as a long.
               this.longCounter = (long)currentInt;
               ++this.longCounter;
            }
         }
      }

      this.started = true;
      TemplateValue result;
      switch(this.stage) {
         case 1:
            result = new SimpleNumber(this.intCounter);
            break;
         case 2:
            result = new SimpleNumber(this.longCounter);
            break;
         default:
            result = new SimpleNumber(this.bigCounter);
      }

      return result;
   }
}
