// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served here): the ad
// inspector cannot open and says so to its listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        listener.onAdInspectorClosed(new AdInspectorError(0, "Ad inspector is not available.", "com.google.android.gms.ads"));
    }
}
