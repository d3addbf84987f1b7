package easy.launcher

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** Told whether a native ad request brought an ad. */
abstract class NativeAdCallback {
    abstract fun onAdFailedToLoad(adError: LoadAdError)

    abstract fun onNativeAdLoaded(nativeAd: NativeAd)
}
