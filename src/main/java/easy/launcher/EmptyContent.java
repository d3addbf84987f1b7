/*
 * Stands for a body with no content: one shared instance reports length 0, equals any
 * EmptyContent, and returns a fixed hash so equal instances hash alike.
 */
package easy.launcher;

public final class EmptyContent extends AbstractContent {
   public static final EmptyContent INSTANCE = new EmptyContent();

   @Override
   public final Long getContentLength() {
      return 0L;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof EmptyContent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1450860306;
   }

   @Override
   public final String toString() {
      return "EmptyContent";
   }
}
