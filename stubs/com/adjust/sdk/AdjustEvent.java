// Stand-in for the Adjust SDK's event (com.adjust.sdk.AdjustEvent), which no registry here serves.
package com.adjust.sdk;

public final class AdjustEvent {

    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
