// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust), which no registry here serves: it sends
// nothing anywhere and keeps the tracked events in memory.
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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

    private static volatile String pushToken;

    /** True for a push that Adjust sends only to detect uninstalls (marked "adjust_purpose"). */
    public static boolean isAdjustUninstallDetectionPayload(Map<String, String> payload) {
        return payload != null && "uninstall detection".equals(payload.get("adjust_purpose"));
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    /** The push token last given, or null. */
    public static String getPushToken() {
        return pushToken;
    }
}
