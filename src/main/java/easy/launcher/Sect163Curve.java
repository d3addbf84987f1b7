/*
 * Defines one fixed curve with field size 163. The constructor sets its coefficients, order and
 * cofactor, and the factory methods build points and field elements of the matching Sect163 and
 * BinaryCurvePoint types. encodePoints flattens a batch of points into a long table and hands it
 * to a PrecomputeTask.
 */
package easy.launcher;

import java.math.BigInteger;

public final class Sect163Curve extends AbstractEcCurve {
   public static final CurvePoint[] basePoints = new CurvePoint[]{new Sect163FieldElement(CurveConstants.BASE_VALUE)};
   /**
    * This is created during field initialization, before the constructor body sets the
    * coefficients, and the same instance is returned by every getInfinity call.
    */
   public final BinaryCurvePoint infinityPoint = new BinaryCurvePoint(this, null, null, 7);

   public Sect163Curve() {
      super(163, 3, 6, 7);
      BigInteger _b = BigInteger.valueOf(1L);
      this.coefficientA = new Sect163FieldElement(_b);
      _b = new BigInteger(1, HexUtil.decode("020A601907B8C953CA1481EB10512F78744A3205FD"));
      this.coefficientB = new Sect163FieldElement(_b);
      this.order = new BigInteger(1, HexUtil.decode("040000000000000000000292FE77E70C12A4234C33"));
      this.cofactor = BigInteger.valueOf(2L);
      this.coordinateSystem = 6;
   }

   @Override
   public final Curve duplicate() {
      return new Sect163Curve();
   }

   @Override
   public final PointTable encodePoints(CurvePointPair[] points, int count) {
      // Each point takes six longs: its x words start at 6i and its y words at 6i+3, so the second
      // point's x begins at 6 and its y at 9. count must not exceed points.length.
      long[] table = new long[count * 6];
      int off = 0;

      for (int i = 0; i < count; off += 6) {
         CurvePointPair p = points[i];
         LongArrays.copyInto(((Sect163FieldElement)p.x).words, table, off);
         LongArrays.copyInto(((Sect163FieldElement)p.y).words, table, off + 3);
         i++;
      }

      return new PrecomputeTask(this, count, table, 20);
   }

   @Override
   public final CurvePointPair createPoint(CurvePoint x, CurvePoint y) {
      return new BinaryCurvePoint(this, x, y, 7);
   }

   @Override
   public final CurvePoint createFieldElement(BigInteger x) {
      return new Sect163FieldElement(x);
   }

   @Override
   public final int getFieldSize() {
      return 163;
   }

   @Override
   public final CurvePointPair getInfinity() {
      return this.infinityPoint;
   }

   @Override
   public final boolean supportsCoordinateSystem(int coordinateSystem) {
      // Only system 6 is accepted, which is the same value the constructor stores.
      return coordinateSystem == 6;
   }
}
