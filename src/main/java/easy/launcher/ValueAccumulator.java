package easy.launcher;

/**
 * Lazily creates a result vector and fills each of its components by converting
 * the matching component of the given delta.
 */
public final class ValueAccumulator {
    public AnimVector result;
    public AnimVector scratch;
    public AnimVector initial;
    public final FloatConverter converter;
    public final float scale;

    public ValueAccumulator(FloatConverter lookupTable) {
        this.converter = lookupTable;
        this.scale = lookupTable.getScale();
    }

    /**
     * result is created once from weights and then reused, so each call overwrites the same
     * instance. delta needs at least result.size() components.
     */
    public final AnimVector accumulate(long timeUs, AnimVector weights, AnimVector delta) {
        if (this.result == null) this.result = weights.newVector();

        int size = result.size();
        int i;
        for (i = 0; i < size; ++i) {
            final AnimVector accumulator = this.result;
            accumulator.set(this.converter.convert(delta.get(i), timeUs), i);
        }
        if (result != null) {
            return result;
        }
        return null;
    }
}
