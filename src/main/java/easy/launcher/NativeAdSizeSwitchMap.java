/*
 * Maps each EetNativeAdSize ordinal to a case number: BANNER to 1, FULL to 2, MEDIUM to 3, and any
 * other constant to 0. Each assignment catches NoSuchFieldError, so a constant missing at runtime
 * leaves its slot at 0.
 */
package easy.launcher;

import com.ralvolia.core.ads.view.EetNativeAdSize;

public abstract class NativeAdSizeSwitchMap {

    public static final int[] $SwitchMap$com$eet$core$ads$view$EetNativeAdSize;

    static {
        int[] iArr = new int[EetNativeAdSize.values().length];
        try {
            iArr[EetNativeAdSize.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[EetNativeAdSize.FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[EetNativeAdSize.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$eet$core$ads$view$EetNativeAdSize = iArr;
    }
}
