/*
 * Adapts a TimestampSource to TimestampProvider by forwarding each getTimestamp call to the
 * wrapped source, with no caching.
 */
package easy.launcher;

public final class TimestampAdapter implements TimestampProvider {
    public final TimestampSource source;

    public TimestampAdapter(TimestampSource timestampSource) {
        this.source = timestampSource;
    }

    @Override
    public final long getTimestamp() {
        long j;
        j = this.source.getTimestamp();
        return j;
    }
}
