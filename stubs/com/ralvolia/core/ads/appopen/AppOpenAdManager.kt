// Stand-in for the app-open ad manager (Google Mobile Ads, which no registry here serves): a load
// never yields an ad, so no ad shows.
package com.ralvolia.core.ads.appopen

import android.app.Activity
import android.app.Application

class AppOpenAdManager {

    var currentAd: AppOpenAd? = null

    /** Loads nothing: currentAd stays empty and the callback, if any, is not called. */
    fun load(application: Application, adUnitId: String, screenName: String, callback: (() -> Unit)?) {
    }

    /** No app-open ad is ever ready. */
    fun isReady(adUnitId: String, placement: easy.launcher.AdPlacement): Boolean = false

    /** Shows no ad: the screen meant to follow it opens at once. */
    fun show(activity: Activity, adUnitId: String, placement: easy.launcher.AdPlacement, onDismissed: () -> Unit) {
        onDismissed()
    }

    companion object {
        @JvmField
        var instance: AppOpenAdManager? = null

        @JvmStatic
        fun getInstance(): AppOpenAdManager =
            instance ?: synchronized(this) { instance ?: AppOpenAdManager().also { instance = it } }
    }
}

/** An app-open ad; none is ever loaded here. */
class AppOpenAd {
    var isLoading: Boolean = false

    fun isLoaded(): Boolean = false

    fun show(activity: Activity, onDismissed: () -> Unit) {
        onDismissed()
    }

    fun destroy() {
    }
}
