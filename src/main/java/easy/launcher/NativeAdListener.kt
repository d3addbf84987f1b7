package easy.launcher

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

/** Listens to a native ad load: the SDK's ad events and the loaded ad. */
abstract class NativeAdListener : AdListener(), NativeAd.OnNativeAdLoadedListener
