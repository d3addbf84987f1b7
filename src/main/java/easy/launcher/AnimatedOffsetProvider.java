/*
 * Positions content relative to an anchor by adding up three packed values: the anchor's center,
 * the value read from the time source, and the offset the offset source computes from the content
 * size and layout direction. The last accepted time-source value is kept in lastValue and reused
 * whenever a reading matches the sentinel.
 */
package easy.launcher;

import androidx.compose.ui.unit.LayoutDirection;

public final class AnimatedOffsetProvider implements OffsetProvider {
    public final OffsetSource offsetSource;
    public final TimeSource clock;
    public long lastValue;

    public AnimatedOffsetProvider(OffsetSource offsetSource, TimeSource timeSource) {
        this.offsetSource = offsetSource;
        this.clock = timeSource;
        this.lastValue = 0L;
    }

    @Override
    public final long calculateOffset(AnchorBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize) {
        long value = this.clock.now();
        // An unspecified packed value falls back to the last known one.
        if ((0x7fffffff7fffffffL & value) == 9205357640488583168L) {
            value = this.lastValue;
        }
        this.lastValue = value;
        long coreOffset = this.offsetSource.offsetFor(contentSize, 0L, layoutDirection);
        long center = anchorBounds.center();
        return OffsetMath.plus(OffsetMath.plus(center, Alignment2.asOffset(value)), coreOffset);
    }
}
