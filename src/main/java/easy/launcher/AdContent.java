package easy.launcher;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ads.compose.NativeAdComposables;

import easy.launcher.workspace.NegativeOne;
import easy.launcher.workspace.NegativeOneCardsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * A negative-one feed item that the host page fills, chosen by mode: 0 the games card, 2 the ad
 * before the offers, 4 the ad after the photos, 6 the ad after the weather.
 */
public final class AdContent implements Function3 {
    public final NegativeOne host;
    public final int mode;

    public AdContent(NegativeOne host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        switch (mode) {
            case 0:
                NegativeOneCardsKt.GamesCard((Function0) new DispatchingFunction0(15, host.getContext(), null), composer, 0);
                break;
            case 2:
                nativeAd("cpa_offers_ad", composer);
                break;
            case 4:
                nativeAd("potd_ad_0", composer);
                break;
            case 6:
                nativeAd("weather_ad_0", composer);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private void nativeAd(String key, Composer composer) {
        NativeAdComposables.NativeAd(null, OnBackPressedRegistrar.getString(composer, StringRes2.admob_native), host.screenName, key.hashCode(), LayoutIds3.workspace_native_ad_medium, 0L, 0L, false, composer, 0, 225);
    }
}
