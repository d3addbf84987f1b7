package easy.launcher

import com.ralvolia.core.ads.view.EetNativeAdSize

/** What a native ad slot asks for: the screen it is on, its size and the ad unit. */
data class NativeAdRequest(
    val screenName: String,
    val size: EetNativeAdSize,
    val adUnitId: String,
)
