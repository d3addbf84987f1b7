/*
 * An offset with x and y plus a radius.
 */
package easy.launcher;

public final class RadialOffset extends BaseOffset {
   public final float radius;

   public RadialOffset(float x, float y, float radius) {
      super(x, y);
      this.radius = radius;
   }
}
