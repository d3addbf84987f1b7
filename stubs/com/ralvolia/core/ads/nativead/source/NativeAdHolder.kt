// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): the slot
// a loaded native ad would be kept in, and the listener told of its events.
package com.ralvolia.core.ads.nativead.source

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolder(@JvmField val adListener: AdListener) {
    @JvmField
    var ad: NativeAd? = null
}
