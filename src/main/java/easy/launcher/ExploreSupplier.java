/*
 * Builds the explore fragment's RecyclerView adapters on demand, and each instance's kind picks
 * which adapter invoke returns. Kinds 0 and 2 create plain EntityAdapters for the fragment. Kinds
 * 1 and 3 wrap the fragment's banner or medium list adapter in a native-ad adapter. Any other kind
 * concatenates the fragment's two ad adapters. The ad kinds and the default kind fetch the
 * fragment's other lazy values through getValue, so invoking them forces those adapters to be
 * built first. Kinds 1 and 3 call requireActivity, so the fragment must be attached to an activity
 * when they run.
 */
package easy.launcher;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter.Config.StableIdMode;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.core.ads.view.EetNativeAdSize;

import easy.launcher.cpa.ui.fragment.explore.ExploreFragment;

import kotlin.jvm.functions.Function0;

public final class ExploreSupplier implements Function0 {

    public final ExploreFragment fragment;
    public final int kind;

    public ExploreSupplier(final ExploreFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final ExploreFragment fragment = this.fragment;
                return new EntityAdapter(fragment);
            }
            case 1: {
                final EetNativeAdSize size = EetNativeAdSize.BANNER;
                final String adUnitId = this.fragment.getString(R.string.admob_native_banner);
                final FragmentActivity activity = this.fragment.requireActivity();
                // Reading bannerListAdapter here builds the list adapter that this ad adapter
                // wraps, if it has not been built yet.
                final EntityAdapter listAdapter = (EntityAdapter) this.fragment.bannerListAdapter.getValue();
                final String label = ActivityNavigator.getScreenName(this.fragment.requireActivity());
                // The banner ad adapter is given 1 and Integer.MAX_VALUE as its last two
                // arguments, where the medium adapter below gets 7 and 7.
                return new EetNativeAdRecyclerAdapter(activity, listAdapter, size, adUnitId, label, 1, Integer.MAX_VALUE);
            }
            case 2: {
                final ExploreFragment fragment = this.fragment;
                return new EntityAdapter(fragment);
            }
            case 3: {
                final EetNativeAdSize size = EetNativeAdSize.MEDIUM;
                final String adUnitId = this.fragment.getString(R.string.admob_native);
                final FragmentActivity activity = this.fragment.requireActivity();
                final EntityAdapter listAdapter = (EntityAdapter) this.fragment.mediumListAdapter.getValue();
                final String label = ActivityNavigator.getScreenName(this.fragment.requireActivity());
                return new EetNativeAdRecyclerAdapter(activity, listAdapter, size, adUnitId, label, 7, 7);
            }
            default: {
                final ConcatAdapter.Config defaults = ConcatAdapter.Config.DEFAULT;
                final boolean isolateViewTypes = defaults.isolateViewTypes;
                final StableIdMode stableIdMode = defaults.stableIdMode;
                // Isolated view types are switched off, so both child adapters share one view-type
                // space and ViewHolder pool. The stable-id mode is copied from the default config.
                final ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).setStableIdMode(stableIdMode).build();
                // The adapter starts with no children, and the two ad adapters are appended below.
                final ConcatAdapter merged = new ConcatAdapter(config, new RecyclerView.Adapter[0]);
                final ExploreFragment fragment = this.fragment;
                // The banner adapter is added before the medium one, so its items come first in
                // the merged list.
                merged.addAdapter((EetNativeAdRecyclerAdapter) fragment.bannerAdAdapter.getValue());
                merged.addAdapter((EetNativeAdRecyclerAdapter) fragment.mediumAdAdapter.getValue());
                return merged;
            }
        }
    }
}
