// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): the ad
// manager. Its cache stays empty and its app-open ads never load.
package com.ralvolia.core.ads.activity;

import com.ralvolia.core.ads.appopen.AppOpenAdManager;

import java.util.HashMap;
import java.util.Map;

public final class AdsManager {
    public static final AdsProvider provider = new AdsProvider();
    public static final AdsManager instance = new AdsManager();

    public final Map<String, AdCacheEntry> cache = new HashMap<>();

    private AdsManager() {
    }

    public static AdsManager getInstance() {
        return instance;
    }

    public AppOpenAdManager appOpenAd() {
        return AppOpenAdManager.getInstance();
    }
}
