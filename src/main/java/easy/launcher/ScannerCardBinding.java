/*
 * Abstract data binding base for a scanner card layout that holds references to its ad view,
 * cards, button and scanner view.
 */
package easy.launcher;

import android.view.View;

import com.ralvolia.core.ads.view.EetNativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import easy.launcher.qrscanner.view.ScannerView;

public abstract class ScannerCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the local field count, so zero observable fields are tracked.
     */
    public static final int VERSION = 0;

    public final EetNativeAdView adView;
    public final MaterialCardView bottomCard;
    public final MaterialButton button;
    public final MaterialCardView cardView;
    public final ScannerView scannerView;

    public ScannerCardBinding(Marker7 bindingComponent, View root, EetNativeAdView adView, MaterialCardView bottomCard, ScannerView scannerView, MaterialButton button, MaterialCardView cardView) {
        // Fields are assigned by name, so the constructor's parameter order, which differs from
        // the declaration order, does not matter.
        super(bindingComponent, root, VERSION);
        this.adView = adView;
        this.bottomCard = bottomCard;
        this.scannerView = scannerView;
        this.button = button;
        this.cardView = cardView;
    }
}
