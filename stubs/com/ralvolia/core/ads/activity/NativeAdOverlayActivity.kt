// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): the
// full-screen native ad shown over a screen before the next one opens. No ad ever loads, so the
// next screen opens directly and the overlay closes at once if started.
package com.ralvolia.core.ads.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.core.ads.view.EetNativeAdSize
import easy.launcher.AdRequestParams
import easy.launcher.NativeAdLoader
import easy.launcher.NativeAdRequest

open class NativeAdOverlayActivity : AppCompatActivity() {

    @JvmField
    var animationFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        close()
    }

    /** Closes the overlay; the screen it was shown for opens next. */
    fun close() {
        dismissOverlay()
    }

    fun dismissOverlay() {
        finish()
    }

    companion object {
        @JvmField
        var adLoader: NativeAdSource? = null

        @JvmField
        var requestParams: AdRequestParams? = null

        /** The loader of the overlay's native ad, when the screen loads its own. */
        @JvmField
        var loader: NativeAdLoader? = null

        /** Starts loading an overlay ad for [activity]. */
        @JvmStatic
        fun load(activity: Activity, adUnitId: String, params: Map<String, String>) {
            requestParams = AdRequestParams(adUnitId, params)
            val source = NativeAdSource(NativeAdRequest(activity.javaClass.simpleName, EetNativeAdSize.FULL, adUnitId))
            adLoader = source
            source.load(activity) {}
        }

        /** True when an overlay ad is ready to show. */
        @JvmStatic
        fun isAdsEnabled(): Boolean = adLoader?.nativeAd != null

        /** Shows the overlay ad before [next]; without a ready ad, [next] opens directly. */
        @JvmStatic
        fun show(activity: Activity, next: Intent, title: String? = null, logo: Bitmap? = null) {
            activity.startActivity(next)
        }
    }
}
