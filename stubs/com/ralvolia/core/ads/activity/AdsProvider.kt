// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): hands
// out the ad manager.
package com.ralvolia.core.ads.activity

class AdsProvider {
    fun get(): AdsManager = AdsManager.getInstance()

    companion object {
        val adsManager: AdsManager
            get() = AdsManager.getInstance()
    }
}
