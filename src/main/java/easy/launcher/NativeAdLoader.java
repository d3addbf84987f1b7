/*
 * Holds native ad loading state for one ad unit and placement. It builds an AdLoader at
 * construction that uses a single lazily created listener both for native ad delivery and for
 * general ad events. Other fields such as nativeAd, loading, adType and loadedTime are left at
 * their defaults here.
 */
package easy.launcher;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NativeAdLoader {
    public AdLoader loader;
    public NativeAd nativeAd;
    public boolean loading;
    public final String adUnitId;
    public final String placement;
    public String adType;
    public long loadedTime;
    public final BaseActivity context;
    public final Lazy lazyListener;

    public NativeAdLoader(BaseActivity context, String adUnitId, String placement) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.placement = placement;
        // Must be assigned before the loader is built, because building it calls getListener,
        // which reads this field. Lazy caches the listener, so both registrations receive the same
        // instance.
        this.lazyListener = LazyKt.lazy(new TaskInvoker(this, 16));
        this.loader = new AdLoader.Builder(context, adUnitId).forNativeAd(getListener()).withAdListener(getListener()).build();
    }

    public final NativeAdListener getListener() {
        // The first call creates the listener, and that call already happens inside the
        // constructor.
        return (NativeAdListener) this.lazyListener.getValue();
    }
}
