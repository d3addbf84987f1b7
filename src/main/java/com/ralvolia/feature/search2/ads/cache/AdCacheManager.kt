package com.ralvolia.feature.search2.ads.cache

/** The search screen's ad cache: it may ask for ads once the ads SDK reports it has started. */
class AdCacheManager {
    var adsInitialized = false
        private set

    fun onAdsInitialized() {
        adsInitialized = true
    }
}
