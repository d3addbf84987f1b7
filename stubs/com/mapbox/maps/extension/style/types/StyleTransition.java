// Stand-in for the Mapbox SDK's style transition (com.mapbox.maps.extension.style.types.StyleTransition),
// which no registry here serves: the delay and duration of a style change, in milliseconds.
package com.mapbox.maps.extension.style.types;

public final class StyleTransition {
    private final long delay;
    private final long duration;

    private StyleTransition(long delay, long duration) {
        this.delay = delay;
        this.duration = duration;
    }

    public long getDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }

    public static final class Builder {
        private long delay;
        private long duration = 300;

        public Builder delay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public StyleTransition build() {
            return new StyleTransition(delay, duration);
        }
    }
}
