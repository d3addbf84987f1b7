package easy.launcher;

public abstract class AnimationCurves {

    public static final SpringConfig curve;

    static {
        // With l = 1 the packed long is 0x0000000100000001.
        long l = 1;
        // Threshold packs the same value into both 32-bit halves of the long.
        curve = AnimationSpecs2.spring(0.0F, 400.0F, new PackedIntOffset(l & 0xffffffffL | l << 32), 1);
    }
}
