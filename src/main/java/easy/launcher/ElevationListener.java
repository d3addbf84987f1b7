/*
 * Responds to app bar lift-on-scroll updates by logging the elevation and background color and
 * setting a shadow view's alpha from the elevation. Kind 0 casts the held binding to
 * ActivityBinding and any other kind casts it to SponsoredPostBinding, so the binding passed in
 * must match its kind or the cast throws ClassCastException.
 */
package easy.launcher;

import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity;
import com.google.android.material.appbar.AppBarLayout;

import easy.launcher.cpa.ui.EetCpaOfferActivity;

import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class ElevationListener implements AppBarLayout.LiftOnScrollListener {
    public final int kind;
    public final androidx.databinding.ViewDataBinding binding;

    public ElevationListener(androidx.databinding.ViewDataBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onUpdate(float elevation, int backgroundColor) {
        androidx.databinding.ViewDataBinding binding = this.binding;
        switch (this.kind) {
            case 0:
                int cpaState = EetCpaOfferActivity.INITIAL_STATE;
                Timber.Forest.d("onCreate: elevation: " + elevation + ", backgroundColor: " + backgroundColor);
                ActivityBinding activityBinding = (ActivityBinding) binding;
                // Elevation is clamped to the range 0 to 1 and used directly as alpha: -2 gives 0,
                // 0.4 gives 0.4, and 6 gives a fully opaque 1.
                activityBinding.shadowView.setAlpha(RangesKt.coerceAtMost(RangesKt.coerceAtLeast(elevation, 0.0f), 1.0f));
                return;
            default:
                int postState = SponsoredPostActivity.INITIAL_STATE;
                Timber.Forest.d("onCreate: elevation: " + elevation + ", backgroundColor: " + backgroundColor);
                SponsoredPostBinding sponsoredPostBinding = (SponsoredPostBinding) binding;
                sponsoredPostBinding.shadowView.setAlpha(RangesKt.coerceAtMost(RangesKt.coerceAtLeast(elevation, 0.0f), 1.0f));
                return;
        }
    }
}
