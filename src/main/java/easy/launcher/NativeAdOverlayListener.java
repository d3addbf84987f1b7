/*
 * Native ad callback that writes the load result back into its loader. A failure logs the error
 * and clears the stored ad, while a success logs it, stores the ad and records the load time. Both
 * paths reset the loading flag.
 */
package easy.launcher;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import timber.log.Timber;

public final class NativeAdOverlayListener extends NativeAdCallback {

    public final NativeAdLoader owner;

    public NativeAdOverlayListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Timber.Forest.tag("NativeAdOverlayActivity")
            .e("onNativeAdLoadFailed: " + adError);
        // Clearing the ad keeps a failed load from leaving an older ad in place.
        owner.nativeAd = null;
        owner.loading = false;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Timber.Forest.tag("NativeAdOverlayActivity")
            .d("onNativeAdLoaded: " + nativeAd);
        owner.nativeAd = nativeAd;
        owner.loading = false;
        owner.loadedTime = System.currentTimeMillis();
    }
}
