/*
 * The companion forwards to NativeAdOverlayActivity's own load, isAdsEnabled and show. Only load
 * adds a check: no request is made when Ads.canShow is false for the activity.
 */
package easy.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity

/** The app's native ad overlay, shown before an offer opens. */
class EetNativeAdOverlayActivity : NativeAdOverlayActivity() {
    companion object {
        fun load(activity: Activity, adUnitId: String, params: Map<String, String>) {
            if (Ads.canShow(activity)) {
                NativeAdOverlayActivity.load(activity, adUnitId, params)
            }
        }

        fun isAdsEnabled(): Boolean = NativeAdOverlayActivity.isAdsEnabled()

        /**
         * next is passed on unchanged, with title and logo null unless the caller gives them.
         */
        fun show(activity: Activity, next: Intent, title: String? = null, logo: Bitmap? = null) {
            NativeAdOverlayActivity.show(activity, next, title, logo)
        }
    }
}
