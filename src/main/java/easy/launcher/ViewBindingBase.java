/*
 * Holds the views of a data-binding layout as public final fields. A subclass finds the views and
 * passes them to the constructor. The class declares no variables and performs no binding of its
 * own.
 */
package easy.launcher;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralvolia.core.iap.ui.PremiumBannerView;

/**
 * Binding of the QR scanner's main screen (activity_scanner_main.xml): its toolbar, the premium
 * banner and the create button.
 */
public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
    public final MaterialButton createQrCode;
    public final PremiumBannerView premiumBannerView;
    public final FrameLayout premiumBannerViewContainer;
    public final MaterialToolbar toolbar;

    public ViewBindingBase(Marker7 bindingComponent, View root, MaterialButton createQrCode, PremiumBannerView premiumBannerView,
            FrameLayout premiumBannerViewContainer, MaterialToolbar toolbar) {
        // The 0 is the count of observable fields, so ViewDataBinding registers no change
        // listeners for this binding.
        super(bindingComponent, root, 0);
        this.createQrCode = createQrCode;
        this.premiumBannerView = premiumBannerView;
        this.premiumBannerViewContainer = premiumBannerViewContainer;
        this.toolbar = toolbar;
    }
}
