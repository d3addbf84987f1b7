// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): a native
// ad slot. No ad is ever loaded, so it stays empty and hidden.
package com.ralvolia.core.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class EetNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    var isDestroyed = false

    @JvmField
    var currentAd: NativeAd? = null

    init {
        visibility = View.GONE
    }

    fun destroy() {
        isDestroyed = true
        currentAd?.destroy()
        currentAd = null
    }
}
