/*
 * Click listener that closes a NativeAdOverlayActivity; both the kind 0 branch and the default
 * branch of onClick call close() on the held activity.
 */
package easy.launcher;

import android.view.View;

import com.ralvolia.core.ads.activity.NativeAdOverlayActivity;

public final class AdOverlayClickListener implements View.OnClickListener {
    public final int kind;
    public final NativeAdOverlayActivity activity;

    /**
     * Any kind value is accepted; values other than 0 take the default branch.
     */
    public AdOverlayClickListener(NativeAdOverlayActivity nativeAdOverlayActivity, int kind) {
        this.kind = kind;
        this.activity = nativeAdOverlayActivity;
    }

    @Override
    public final void onClick(View view) {
        NativeAdOverlayActivity nativeAdOverlayActivity = this.activity;
        switch (this.kind) {
            case 0:
                AdRequestParams adRequestParams = NativeAdOverlayActivity.requestParams;
                nativeAdOverlayActivity.close();
                return;
            default:
                AdRequestParams adRequestParams2 = NativeAdOverlayActivity.requestParams;
                nativeAdOverlayActivity.close();
                return;
        }
    }
}
