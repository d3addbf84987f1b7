/*
 * Holds the selection handle size, 25, which is reused as the default, and a helper that subtracts
 * one from the y half of an (x, y) float pair packed in a long.
 */
package easy.launcher;

public abstract class SelectionHandles {
    public static final float HandleSize = 25;

    public static final float DefaultHandleSize = HandleSize;
    public static final androidx.compose.ui.semantics.e SelectionHandleSemanticsKey = new androidx.compose.ui.semantics.e("SelectionHandleInfo");

    // Returns the packed (x, y) float pair with y moved up by one.
    public static final long decrementPackedY(long packed) {
        float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
        y = y - 1;
        int packedBitsX = Float.floatToRawIntBits(Float.intBitsToFloat((int)(packed >> 32)));
        int packedBitsY = Float.floatToRawIntBits(y);
        // Masking y keeps its sign bit out of x's half.
        return (((long)packedBitsX) << 32) | (((long)packedBitsY) & 0xFFFFFFFFL);
    }
}
