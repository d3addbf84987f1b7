// Stand-in for UMP's ConsentRequestParameters (see UserMessagingPlatform).
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * No stub reads these debug settings; UMP applies them when updating consent.
     */
    final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(ConsentDebugSettings debugSettings) {
        this.debugSettings = debugSettings;
    }

    public static class Builder {
        private ConsentDebugSettings debugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(debugSettings);
        }
    }
}
