// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust), which no registry here serves: it sends
// nothing anywhere and keeps the tracked events in memory. With no attribution server, initSdk
// gives this device an id and credits the install as organic (no campaign); there is no deferred
// deep link.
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

    private static volatile AdjustConfig config;
    private static volatile String adid;
    private static volatile boolean resumed;
    private static final List<OnAdidReadListener> adidListeners = new ArrayList<>();

    public static void initSdk(AdjustConfig adjustConfig) {
        List<OnAdidReadListener> waiting;
        synchronized (Adjust.class) {
            config = adjustConfig;
            if (adid == null) {
                adid = java.util.UUID.randomUUID().toString().replace("-", "");
            }
            waiting = new ArrayList<>(adidListeners);
            adidListeners.clear();
        }
        for (OnAdidReadListener listener : waiting) {
            listener.onAdidRead(adid);
        }
        if (adjustConfig.onAttributionChangedListener != null) {
            AdjustAttribution organic = new AdjustAttribution();
            organic.trackerName = "Organic";
            organic.network = "Organic";
            adjustConfig.onAttributionChangedListener.onAttributionChanged(organic);
        }
    }

    /** The device id, at once when the SDK has started, else once it starts. */
    public static void getAdid(OnAdidReadListener listener) {
        String id;
        synchronized (Adjust.class) {
            id = adid;
            if (id == null) {
                adidListeners.add(listener);
                return;
            }
        }
        listener.onAdidRead(id);
    }

    /** The configuration given to initSdk, or null before it. */
    public static AdjustConfig getConfig() {
        return config;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** True between an activity's resume and pause. */
    public static boolean isResumed() {
        return resumed;
    }
}
