package easy.launcher;

/**
 * toConverter ignores its colorSpace argument and always wraps this object in GlyphData.
 */
public interface ColorLerp extends ConverterSpec {

    float unpackComponentAt(long color, float min, float max, float value);

    long packColor(float p1, float p2, float p3);

    float unpackComponent(long color, float p1, float p2, float p3);

    @Override
    default VectorizedSpec toConverter(ValueConverter colorSpace) {
        return new GlyphData(this);
    }

    /** Packs the three values and unpacks the result with the same values. */
    default float interpolate(float min, float max, float value) {
        long color = packColor(min, max, value);
        return unpackComponent(color, min, max, value);
    }
}
