/*
 * Wraps a RecyclerView adapter and mixes native ad rows in with its items. NativeAdPlacer loads
 * the ads and owns the position table that tells, for each adapter position, whether it holds an
 * ad view or maps back to an original item position. Every adapter callback goes through that
 * table. Ad rows get view type -4999 and a FrameLayout holder, while other rows go to the wrapped
 * adapter at their original position. The constructor registers a data observer on the wrapped
 * adapter and sets up visibility tracking for content views. loadAds starts loading, and destroy
 * unregisters the observer, clears the placed ads and detaches the tracking.
 */
package easy.launcher;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.core.admob.adapter.AdMobNativeAdapter.Strategy;
import com.ralvolia.core.ads.view.EetNativeAdSize;
import com.google.android.ads.nativetemplates.TemplateView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.collections.MapsKt;

import timber.log.Timber;

public final class NativeAdRecyclerAdapter extends RecyclerView.Adapter
{
    public final NativeAdPlacer adManager;
    public final Strategy insertStrategy;
    public final WrappedDataObserver dataObserver;
    public final VisibilityTracker viewRecycler;
    /**
     * Maps each bound content item view to the adapter position it was last bound at; keys are
     * weak, so views drop out once nothing else references them.
     */
    public final WeakHashMap viewPositions;
    public final RecyclerView.Adapter wrappedAdapter;
    /**
     * Held weakly so the adapter does not keep the activity alive; loadAds returns early once it
     * has been collected.
     */
    public final WeakReference activityRef;
    /**
     * True when the theme is not light; picks the ad background color in onBindViewHolder.
     */
    public final boolean darkBackground;

    /**
     * Uses an empty placement and an empty map, then forwards to the constructor that builds the
     * config from the two limits.
     */
    public NativeAdRecyclerAdapter(final Activity activity, final ContentAdapter contentAdapter, final EetNativeAdSize eetNativeAdSize, final String unitId, final String templateId, final int maxNativeAds, final int nativeAdsRatio) {
        this(activity, contentAdapter, eetNativeAdSize, unitId, templateId, "", MapsKt.emptyMap(), maxNativeAds, nativeAdsRatio);
    }

    public NativeAdRecyclerAdapter(final Activity activity, final RecyclerView.Adapter adapter, final EetNativeAdSize eetNativeAdSize, final String unitId, final String templateId, final String placement, final Map map, final AdPlacementConfig config) {
        this.wrappedAdapter = adapter;
        final Timber.Forest log = Timber.Forest;
        final StringBuilder sb = new StringBuilder("init - ");
        sb.append(this);
        log.d(sb.toString());
        this.activityRef = new WeakReference(activity);
        this.darkBackground = (DeviceUtils.isLightTheme(activity) ^ true);
        this.viewPositions = new WeakHashMap();
        final VisibilityTracker viewRecycler = new VisibilityTracker(activity);
        viewRecycler.listener = new AdapterVisibilityListener(this, 0);
        this.viewRecycler = viewRecycler;
        this.dataObserver = new WrappedDataObserver(this, 0);
        final NativeAdPlacer adManager = new NativeAdPlacer(activity, eetNativeAdSize, unitId, templateId, placement, map, config);
        final NativeAdPlacer placer = adManager;
        adManager.eventListener = new EventHandler(this, 1);
        this.adManager = placer;
        // Fixed to INSERT_AT_END whatever arguments are passed.
        this.insertStrategy = Strategy.INSERT_AT_END;
        // The matching unregister happens in destroy, so an instance that is never destroyed stays
        // registered on the wrapped adapter.
        adapter.registerAdapterDataObserver(this.dataObserver);
    }

    public NativeAdRecyclerAdapter(final Activity activity, final RecyclerView.Adapter adapter, final EetNativeAdSize eetNativeAdSize, final String unitId, final String templateId, final String placement, final Map map, final int maxNativeAds, final int nativeAdsRatio) {
        this(activity, adapter, eetNativeAdSize, unitId, templateId, placement, map, buildConfig(maxNativeAds, nativeAdsRatio));
    }

    public final void destroy() {
        this.wrappedAdapter.unregisterAdapterDataObserver(this.dataObserver);
        final NativeAdPlacer adManager = this.adManager;
        // Pending handler messages with what 0 are dropped and the loader is reset before the
        // placed ads are cleared.
        adManager.handler.removeMessages(0);
        adManager.loader.reset();
        // Remove every placed ad up to and including the last one
        final AdPositionTable positions = adManager.positions;
        int count = positions.count;
        if (count != 0) {
            // count is decremented to index the last entry of adPositions; a last entry of 10
            // passes an end of 11.
            count--;
            positions.removeRange(0, ((int[]) positions.adPositions)[count] + 1);
        }
        final VisibilityTracker viewRecycler = this.viewRecycler;
        viewRecycler.trackedViews.clear();
        viewRecycler.handler.removeMessages(0);
        viewRecycler.checkScheduled = false;
        final ViewTreeObserver viewTreeObserver = (ViewTreeObserver) viewRecycler.observerRef.get();
        // The observer is held by reference and may be gone or dead; removeOnPreDrawListener is
        // called only on a live one, because calling it on a dead ViewTreeObserver throws.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(viewRecycler.preDrawListener);
        }
        viewRecycler.observerRef.clear();
        viewRecycler.listener = null;
    }

    private static AdPlacementConfig buildConfig(final int maxNativeAds, final int nativeAdsRatio) {
        final AdPlacementConfig config = new AdPlacementConfig(0);
        config.setMaxAds(maxNativeAds);
        // A ratio below 1, such as 0 or -2, becomes Integer.MAX_VALUE; a ratio of 3 stays 3.
        if (nativeAdsRatio < 1) {
            config.adsRatio = Integer.MAX_VALUE;
        }
        else {
            config.adsRatio = nativeAdsRatio;
        }
        return config;
    }

    /**
     * Does nothing if the activity is gone or isActivityUsable rejects it. Otherwise it clears the
     * loading, loaded and failed flags, posts a DeferredTask on the main-thread handler, gives the
     * loader a new listener and restarts it with reset and then load.
     */
    public final void loadAds() {
        final Activity activity = (Activity)this.activityRef.get();
        if (activity == null) {
            return;
        }
        if (OnBackPressedRegistrar.isActivityUsable(activity)) {
            final NativeAdPlacer adManager = this.adManager;
            adManager.isLoading = false;
            adManager.isLoaded = false;
            adManager.isFailed = false;
            final ImageViewerHolder runnable = new ImageViewerHolder(adManager, 2);
            final ImmutableList mainThread = adManager.mainThread;
            ((Handler)mainThread.handler).post(new DeferredTask(20, runnable, mainThread));
            final TaggedWrapper limitListener = new TaggedWrapper(adManager, 2);
            final NativeAdLoader loader = adManager.loader;
            loader.listener = limitListener;
            loader.reset();
            loader.load();
        }
    }

    @Override
    public final int getItemCount() {
        final int itemCount = this.wrappedAdapter.getItemCount();
        // The position table works out the total from the wrapped adapter's count.
        return this.adManager.positions.getAdjustedCount(itemCount);
    }

    @Override
    public final long getItemId(final int position) {
        final NativeAdPlacer adManager = this.adManager;
        final TemplateView view = adManager.positions.getAdView(position);
        if (view != null) {
            // Ad rows take their id from the view's identity hash, negated, so the same ad view
            // gives the same id on every call; content rows use the wrapped adapter's id at the
            // original position.
            return -System.identityHashCode(view);
        }
        return this.wrappedAdapter.getItemId(adManager.getOriginalPosition(position));
    }

    @Override
    public final int getItemViewType(final int position) {
        final NativeAdPlacer adManager = this.adManager;
        int adViewType;
        if (adManager.positions.getAdView(position) == null) {
            adViewType = 0;
        }
        else {
            adViewType = 1;
        }
        int viewType;
        // Ad rows are reported with view type -4999
        if (adViewType != 0) {
            viewType = adViewType - 5000;
        }
        else {
            // Content rows report the wrapped adapter's type at their original position, so those
            // types must stay outside -5000 to -4999, which onCreateViewHolder reserves for ads.
            viewType = this.wrappedAdapter.getItemViewType(adManager.getOriginalPosition(position));
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AdViewHolder) {
            final AdViewHolder adHolder = (AdViewHolder)holder;
            final NativeAdPlacer adManager = this.adManager;
            final TemplateView adView = adManager.positions.getAdView(position);
            if (adView != null) {
                adView.setBackgroundColor(this.darkBackground ? -16777216 : -1);
            }
            final ViewGroup container = adHolder.container;
            // The container is emptied first so a recycled holder does not keep an earlier ad; the
            // ad view is detached from any old parent before being added, since Android lets a
            // view have only one parent.
            container.removeAllViews();
            if (adView != null) {
                ViewUtils.removeFromParent(adView);
            }
            if (adView != null) {
                container.addView(adView);
            }
        }
        else {
            final Integer value = position;
            // Content views record their adapter position and then register with the visibility
            // tracker using their context.
            this.viewPositions.put(holder.itemView, value);
            final View itemView = holder.itemView;
            final VisibilityTracker viewRecycler = this.viewRecycler;
            final Context context = itemView.getContext();
            viewRecycler.setViewTreeObserver(context, itemView);
            final WeakHashMap tracked = viewRecycler.trackedViews;
            final TrackedViewInfo existing = (TrackedViewInfo)tracked.get(itemView);
            TrackedViewInfo info;
            if (existing != null) {
                info = existing;
            }
            else {
                final TrackedViewInfo created = new TrackedViewInfo();
                tracked.put(itemView, created);
                info = created;
                // Only a view that is tracked for the first time can schedule a check;
                // checkScheduled stops a second post of the 100 ms visibility check while one is
                // pending.
                if (!viewRecycler.checkScheduled) {
                    viewRecycler.checkScheduled = true;
                    viewRecycler.handler.postDelayed(viewRecycler.visibilityRunnable, 100L);
                }
            }
            final int min = Math.min(0, 0);
            info.view = itemView;
            info.minVisiblePercent = min;
            // accessCounter stamps each bind with a rising order, which the pruning below compares
            // against.
            final long order = viewRecycler.accessCounter;
            info.accessOrder = order;
            viewRecycler.accessCounter = order + 1L;
            // Every 50 binds, stop tracking views that were not bound recently
            if (viewRecycler.accessCounter % 50L == 0L) {
                // Views stamped more than 50 binds ago are dropped: at counter 100, entries with
                // order below 50 go. They are collected in staleViews and removed after the walk,
                // because removing during the entrySet iteration would break the iterator.
                final long oldestKept = viewRecycler.accessCounter + -50;
                final Iterator iterator = tracked.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry entry = (Map.Entry)iterator.next();
                    if (((TrackedViewInfo)entry.getValue()).accessOrder < oldestKept) {
                        viewRecycler.staleViews.add((View)entry.getKey());
                    }
                }
                final ArrayList list = viewRecycler.staleViews;
                for (int size = list.size(), index = 0; index < size; ++index) {
                    final View staleView = (View)list.get(index);
                    tracked.remove(staleView);
                }
                viewRecycler.staleViews.clear();
            }
            // The wrapped adapter is always given the original position, never the index shifted
            // by ads.
            this.wrappedAdapter.onBindViewHolder(holder, this.adManager.getOriginalPosition(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Both -5000 and -4999 get a new ad holder around an empty FrameLayout, although
        // getItemViewType only produces -4999 for ads.
        if (viewType >= -5000 && viewType <= -4999) {
            return new AdViewHolder(new FrameLayout(viewGroup.getContext()));
        }
        return this.wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
    }
}
