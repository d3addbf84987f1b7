/*
 * Stateless singleton size mode whose string form is SizeMode.Single.
 */
package easy.launcher;

public final class SizeModeSingle implements SizeMode {
   public static final SizeModeSingle INSTANCE = new SizeModeSingle();

   @Override
   public String toString() {
      return "SizeMode.Single";
   }
}
