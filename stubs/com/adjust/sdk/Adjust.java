// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust), which no registry here serves: it sends
// nothing anywhere and keeps the tracked events in memory.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {

    private static final List<AdjustEvent> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    /** The events tracked so far in this process, oldest first. */
    public static List<AdjustEvent> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
