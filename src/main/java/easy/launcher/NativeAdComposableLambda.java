/*
 * Holds every argument of a NativeAdComposables.NativeAd call so the call can be replayed later as
 * a (Composer, Integer) function. On invoke it passes the stored values, the supplied Composer and
 * recomputed change flags back to NativeAd. $$default only picks a switch branch, and both
 * branches make the same call.
 */
package easy.launcher;

import com.ralvolia.core.ads.view.EetNativeAdSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdComposableLambda implements Function2 {
    public final String $adUnitId;
    public final Integer $backgroundColor;
    public final int $defaultIcon;
    public final androidx.compose.ui.Modifier $modifier;
    public final EetNativeAdSize $size;
    public final String $styleHash;
    public final long $timeout;
    public final int $$changed;
    public final int $$default;
    public final boolean $$this$NativeAd;
    public final long $updateIntervalDays;

    /**
     * Arguments arrive in NativeAd's parameter order, followed by the change bits and then the
     * branch selector. The selector is stored as $$default and is not passed on.
     */
    public NativeAdComposableLambda(androidx.compose.ui.Modifier modifier, EetNativeAdSize nativeAdSize, String str, String str2, int i, Integer num, long j, long j2, boolean z, int i2, int i3) {
        this.$$default = i3;
        this.$modifier = modifier;
        this.$size = nativeAdSize;
        this.$adUnitId = str;
        this.$styleHash = str2;
        this.$defaultIcon = i;
        this.$backgroundColor = num;
        this.$timeout = j;
        this.$updateIntervalDays = j2;
        this.$$this$NativeAd = z;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$default;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (i) {
            case 0: {
                ((Integer) obj2).getClass();
                // Setting bit 0 before updateChangedFlags raises the flag Compose treats as a
                // forced recomposition. The Integer argument is used only for getClass, which
                // throws if it is null.
                int v0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long j = this.$updateIntervalDays;
                boolean z = this.$$this$NativeAd;
                com.ralvolia.core.ads.compose.NativeAdComposables.NativeAd(this.$modifier, this.$size, this.$adUnitId, this.$styleHash, this.$defaultIcon, this.$backgroundColor, this.$timeout, j, z, composer, v0);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                int v0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long j = this.$updateIntervalDays;
                boolean z = this.$$this$NativeAd;
                com.ralvolia.core.ads.compose.NativeAdComposables.NativeAd(this.$modifier, this.$size, this.$adUnitId, this.$styleHash, this.$defaultIcon, this.$backgroundColor, this.$timeout, j, z, composer, v0);
                return Unit.INSTANCE;
            }
        }
    }
}
