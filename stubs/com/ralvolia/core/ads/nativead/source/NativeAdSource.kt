// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): loads
// native ads for one request through the SDK's AdLoader, which never delivers one here.
package com.ralvolia.core.ads.nativead.source

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import easy.launcher.NativeAdRequest

class NativeAdSource(val request: NativeAdRequest) {

    @JvmField
    var nativeAd: NativeAd? = null

    @JvmField
    var listener: AdListener? = null

    @JvmField
    val adHolder = NativeAdHolder(object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            listener?.onAdFailedToLoad(error)
        }
    })

    /** Asks for one ad; [onLoaded] gets it if one comes. */
    fun load(context: Context, onLoaded: (NativeAd) -> Unit) {
        AdLoader.Builder(context, request.adUnitId)
            .forNativeAd { ad ->
                nativeAd = ad
                adHolder.ad = ad
                onLoaded(ad)
            }
            .withAdListener(adHolder.adListener)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
        adHolder.ad = null
        listener = null
    }
}
