// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): a cached
// ad, its state and the callback waiting for it.
package com.ralvolia.core.ads.activity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdCacheEntry {
    public Object state;
    public final NativeAd ad;
    public Object callback;

    public AdCacheEntry(NativeAd ad, Object state) {
        this.ad = ad;
        this.state = state;
    }
}
