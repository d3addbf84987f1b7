package easy.launcher

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.ralvolia.core.ads.view.EetNativeAdSize
import timber.log.Timber

/**
 * One native ad request (unit, size, placement and tracking parameters) and its listener: the
 * outcome goes to [callback].
 */
class AdRequestModel(
    val adUnitId: String,
    val size: EetNativeAdSize,
    val placement: String,
    val templateId: String? = null,
    val params: Map<String, String>,
    val callback: NativeAdCallback,
) : NativeAdListener() {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Timber.d("native ad loaded: placement=%s size=%s", placement, size)
        callback.onNativeAdLoaded(nativeAd)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.d("native ad failed: placement=%s %s", placement, error)
        callback.onAdFailedToLoad(error)
    }
}
