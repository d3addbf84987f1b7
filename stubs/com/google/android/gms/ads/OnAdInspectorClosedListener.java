// Stand-in for Google Mobile Ads' OnAdInspectorClosedListener (play-services-ads is not served).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
