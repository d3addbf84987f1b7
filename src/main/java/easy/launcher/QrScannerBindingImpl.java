/*
 * View binding for the QR scanner screen with no bound variables, so dirtyFlags only records
 * whether a rebind is pending. invalidateAll marks it dirty and requests a rebind, and
 * executeBindings just clears the flag. The static viewIds table links six view ids to their
 * binding indices.
 */
package easy.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvolia.core.iap.ui.PremiumBannerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class QrScannerBindingImpl extends ViewBindingBase {

    /**
     * Filled once at class load, with indices 1 to 6 in the order the views are listed.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(ViewIds.appbar, 1);
        viewIds.put(ViewIds.toolbar, 2);
        viewIds.put(ViewIds.qr_scanner_container, 3);
        viewIds.put(ViewIds.premium_banner_view_container, 4);
        viewIds.put(ViewIds.premium_banner_view, 5);
        viewIds.put(ViewIds.create_qr_code, 6);
    }

    public QrScannerBindingImpl(Marker7 marker7, View view, MaterialButton createQrCode, PremiumBannerView premiumBannerView, FrameLayout premiumBannerViewContainer, MaterialToolbar toolbar) {
        super(marker7, view, createQrCode, premiumBannerView, premiumBannerViewContainer, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the pending flag, under the same lock that
        // hasPendingBindings reads it with.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int arg1, Object arg2, int arg3) {
        return false;
    }

    /**
     * Reports every variable as accepted, though none is stored.
     */
    @Override
    public final boolean setVariable(int arg1, Object arg2) {
        return true;
    }
}
