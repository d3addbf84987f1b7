/*
 * Links an ad load to a suspended coroutine. Every AdListener callback is forwarded unchanged to
 * the holder's adListener. A load failure also resumes the waiting continuation with a
 * RuntimeException that carries the error message. onAdLoaded only forwards, so a successful load
 * never resumes the continuation through this class.
 */
package easy.launcher;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class NativeAdLoadListener extends AdListener {
    public final com.ralvolia.core.ads.nativead.source.NativeAdHolder $nativeAd;
    public final CancellableContinuationImpl $this_suspendCancellableCoroutine;

    public NativeAdLoadListener(com.ralvolia.core.ads.nativead.source.NativeAdHolder nativeAdHolder, CancellableContinuationImpl cancellableContinuationImpl) {
        this.$nativeAd = nativeAdHolder;
        this.$this_suspendCancellableCoroutine = cancellableContinuationImpl;
    }

    @Override
    public final void onAdClicked() {
        this.$nativeAd.adListener.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        this.$nativeAd.adListener.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Forwarding comes first, so the holder's listener has seen the failure before the waiting
        // coroutine is resumed.
        this.$nativeAd.adListener.onAdFailedToLoad(loadAdError);
        CancellableContinuationImpl cancellableContinuationImpl = this.$this_suspendCancellableCoroutine;
        // The isActive check skips a continuation that was already resumed or cancelled, because
        // resuming one that was already resumed throws.
        if (cancellableContinuationImpl.isActive()) {
            Result.Companion companion = Result.Companion;
            cancellableContinuationImpl.resumeWith(ResultKt.createFailure(new RuntimeException(loadAdError.getMessage())));
        }
    }

    @Override
    public final void onAdImpression() {
        this.$nativeAd.adListener.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        this.$nativeAd.adListener.onAdLoaded();
    }

    @Override
    public final void onAdOpened() {
        this.$nativeAd.adListener.onAdOpened();
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        this.$nativeAd.adListener.onAdSwipeGestureClicked();
    }
}
