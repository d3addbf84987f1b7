package easy.launcher;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import coil3.SingletonImageLoader;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.braze.location.GooglePlayLocationUtils;
import com.braze.managers.IBrazeGeofenceLocationUpdateListener;
import com.ralvolia.core.ads.view.EetNativeAdView;
import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.local.IndexBackfiller;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.Supplier;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.compat.LocationEngineCallback;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.maps.QueryFeaturesCallback;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener;

import easy.launcher.cpa.ui.EetCpaOfferActivity;
import easy.launcher.welcome.WelcomeWizardActivity;
import easy.launcher.widget.LauncherPagerLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

/**
 * One object serves many callback interfaces. In methods that switch on it, `kind` picks the
 * branch, and `target` is cast to the type that branch expects. A kind paired with the wrong
 * target fails with ClassCastException on first use.
 */
public final class DelegatingCallback implements CompletionListener, NativeAd.OnNativeAdLoadedListener, ActivityResultCallback, ValueMapper, Transformer, Deferred.DeferredHandler, Continuation, OnFailureListener, Supplier, WindowInsetsListener, ImageBinder, Sortable, QueryFeaturesCallback, LocationClientStartStopCallback, CanvasCompat.CanvasOperation, HtmlNodeVisitor, NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The count is raised under the collector's lock, but delivery runs after the lock is
     * released. deliver must not rely on holding the lock.
     */
    @Override
    public final void onCallbackResult(ResultTask task) {
        ResultCollector collector = (ResultCollector) this.target;
        synchronized (collector.lock) {
            collector.resultCount++;
        }
        collector.deliver(task);
    }

    /**
     * Kind 4 forwards to the logger. Kind 18 reports the value to the observer and returns it
     * unchanged. Any other kind is a lookup in the holder's table.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
            case 18:
                ObservingMapper mapper = (ObservingMapper) this.target;
                mapper.observer.onValue(obj);
                return obj;
            default:
                LookupHolder holder = (LookupHolder) this.target;
                return ((LookupTable) holder.source).entries.get(obj);
        }
    }

    /**
     * Kind 22 draws through the carousel frame; every other kind draws through the navigation
     * view.
     */
    @Override
    public final void run(Canvas canvas) {
        switch (this.kind) {
            case 22:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                break;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                break;
        }
    }

    /**
     * Fast-scroll touch handling. It returns true only while a drag is in progress, so events are
     * claimed during a drag and left to other handlers otherwise.
     */
    public final boolean handleTouch(MotionEvent event) {
        FastScrollHelper scroller = (FastScrollHelper) this.target;
        if (!scroller.enabled) {
            return false;
        }
        float y = event.getY();
        float x = event.getX();
        Rect padding = scroller.getTrackPadding();
        View thumb = scroller.thumbView;
        // Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel. Any other action only
        // updates lastTouchY.
        switch (event.getAction()) {
            case 0:
                scroller.downX = x;
                scroller.downY = y;
                // On touch-down a drag starts only if the thumb is visible and was hit. Otherwise
                // it may still start on a later move.
                if (thumb.getAlpha() > 0.0f && scroller.isTouchInside(thumb, x, y)) {
                    scroller.dragStartY = y;
                    scroller.dragStartThumbOffset = scroller.thumbOffset;
                    scroller.setDragging(true);
                }
                break;
            case 1:
            case 3:
                scroller.setDragging(false);
                break;
            case 2:
                boolean dragging = scroller.dragging;
                int thumbHeight = scroller.thumbHeight;
                ScrollableContent content = scroller.scrollTarget;
                View scrollView = scroller.scrollView;
                // A move starts a drag only if the press began inside the track and the finger has
                // moved vertically more than the touch slop. This keeps taps and small jitter from
                // scrolling.
                if (!dragging && scroller.isTouchInside(scroller.trackView, scroller.downX, scroller.downY) && Math.abs(y - scroller.downY) > scroller.touchSlop) {
                    if (scroller.isTouchInside(thumb, scroller.downX, scroller.downY)) {
                        // The press began on the thumb, so the thumb stays put and movement is
                        // measured from the previous touch point.
                        scroller.dragStartY = scroller.lastTouchY;
                        scroller.dragStartThumbOffset = scroller.thumbOffset;
                    } else {
                        // The press began elsewhere on the track, so the thumb jumps to centre
                        // under the finger and the content scrolls to match.
                        scroller.dragStartY = y;
                        // For example, y 500, top padding 20 and thumb height 60 give an offset of
                        // 500 - 20 - 30 = 450.
                        int offset = scroller.dragStartThumbOffset = (int) (y - padding.top - thumbHeight / 2.0f);
                        Rect padding2 = scroller.getTrackPadding();
                        int range = scrollView.getHeight() - padding2.top - padding2.bottom - thumbHeight;
                        int clamped = MathHelpers.clamp(offset, 0, range);
                        // Maps thumb offset to scroll position. With content 5000, view 1000,
                        // range 800 and offset 400: (5000 - 1000) * 400 / 800 = 2000. The long
                        // cast keeps the product from overflowing int.
                        content.scrollToPosition((int) ((long) (content.getContentHeight() - scrollView.getHeight()) * clamped / range));
                    }
                    scroller.setDragging(true);
                }
                if (scroller.dragging) {
                    // The offset follows finger movement since the drag started and is clamped so
                    // the thumb stays within the track.
                    int offset2 = scroller.dragStartThumbOffset + ((int) (y - scroller.dragStartY));
                    Rect padding3 = scroller.getTrackPadding();
                    int range2 = scrollView.getHeight() - padding3.top - padding3.bottom - thumbHeight;
                    int clamped2 = MathHelpers.clamp(offset2, 0, range2);
                    content.scrollToPosition((int) ((long) (content.getContentHeight() - scrollView.getHeight()) * clamped2 / range2));
                    break;
                }
                break;
        }
        // Saved on every event, so a drag that begins on the thumb measures from the last seen
        // position.
        scroller.lastTouchY = y;
        return scroller.dragging;
    }

    @Override
    public final void loadImage(ImageView imageView, Object model) {
        // The model must be a String. The request goes through the shared image loader for the
        // offer activity.
        String str = (String) model;
        int offerStability = EetCpaOfferActivity.stability;
        ImageLoader imageLoader = SingletonImageLoader.get((EetCpaOfferActivity) this.target);
        ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
        builder.data = str;
        ObjectWrapper defaults = ImageRequestDefaults2.key;
        builder.target = new ImageViewTarget(imageView);
        ImageRequest request = builder.build();
        ((coil3.a) imageLoader).a(request);
    }

    /**
     * Turns content committed by an input method into a receive-content call. When flag bit 1 is
     * set, read permission on the content URI is requested first. If that throws, nothing is
     * inserted and false is returned.
     */
    @Override
    public final boolean commitContent(ObjectWrapper inputContentInfo, int flags, Bundle bundle) {
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((ContentInfoImpl) inputContentInfo.impl).info).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) ((ContentInfoImpl) inputContentInfo.impl).info;
            // Copies the extras instead of adding to the caller's bundle, then stores the content
            // info so the receiver can reach it.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(((InputContentInfo) ((ContentInfoImpl) inputContentInfo.impl).info).getDescription(), new ClipData.Item(((InputContentInfo) ((ContentInfoImpl) inputContentInfo.impl).info).getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use the platform builder; older versions fill the legacy builder. Both
        // record source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new TaggedWrapper(clipData, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(((InputContentInfo) ((ContentInfoImpl) inputContentInfo.impl).info).getLinkUri());
        builder.setExtras(bundle);
        // True only when the receiver leaves nothing unconsumed. Any leftover content counts as
        // not handled.
        return ContentReceivers.performReceiveContent((LibraryModel) this.target, builder.build()) == null;
    }

    /**
     * Kind 13 asks the index backfiller; any other kind asks the local store.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 13:
                return IndexBackfiller.a((IndexBackfiller) this.target);
            default:
                return LocalStore.k((LocalStore) this.target);
        }
    }

    @Override
    public final void handle(Provider provider) {
        FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.target, provider);
    }

    @Override
    public final void appendNodeHtml(org.jsoup.nodes.f node, int depth) {
        org.jsoup.nodes.b.I(node, (StringBuilder) this.target);
    }

    /**
     * Result code -1 is Activity.RESULT_OK. Any other code is treated as cancelled or declined.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            // Prints the chosen file on A4 and logs the event. A cancelled picker or a missing
            // data URI does nothing.
            case 2:
                EetNoteEditActivity eetNoteEditActivity = (EetNoteEditActivity) target;
                int noteStability = EetNoteEditActivity.stability;
                if (activityResult.a == -1) {
                    Intent intent2 = activityResult.b;
                    Uri data = intent2 != null ? intent2.getData() : null;
                    if (data != null) {
                        File file = UriFiles.toFile(data);
                        ModularArithmetic.print(eetNoteEditActivity, file, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
                        AnalyticsLogger tracker = Analytics.logger;
                        AnalyticsLogger.logEvent("note_printed");
                        return;
                    }
                    return;
                }
                return;
            // Handles the home-role request from the wizard step. The Adjust call is wrapped so
            // its failure is only logged and cannot stop the wizard from advancing.
            case 11:
                Timber.Forest forest = Timber.Forest;
                forest.i(StringFormatter.prefixed(activityResult.a, "onActivityResult: home role result = "));
                HomeRoleStepFragment homeRoleStepFragment = (HomeRoleStepFragment) target;
                if (activityResult.a == -1) {
                    AnalyticsLogger tracker = Analytics.logger;
                    Analytics analytics = AnalyticsLogger.getAnalytics();
                    Map<String, Object> params = AnalyticsParamsFactory.createParams(analytics);
                    params.put("screen_name", ActivityNavigator.getScreenName(homeRoleStepFragment.requireActivity()));
                    Unit unit = Unit.INSTANCE;
                    analytics.logEvent("launcher_set_as_default", params);
                    String adjustEventToken = homeRoleStepFragment.getString(StringRes2.adjust_event_launcher_set_as_default);
                    Object outcome;
                    try {
                        Result.Companion companion = Result.Companion;
                        Adjust.trackEvent(new AdjustEvent(adjustEventToken));
                        outcome = Result.constructor_impl(unit);
                    } catch (Throwable th) {
                        Result.Companion companion2 = Result.Companion;
                        outcome = Result.constructor_impl(ResultKt.createFailure(th));
                    }
                    Throwable failure = Result.exceptionOrNull_impl(outcome);
                    if (failure != null) {
                        forest.e(failure, "trackEvent: failed to track event");
                    }
                    ((WelcomeWizardActivity) homeRoleStepFragment.getWizardActivity()).advanceToNextPage();
                } else {
                    AnalyticsLogger tracker2 = Analytics.logger;
                    Analytics analytics2 = AnalyticsLogger.getAnalytics();
                    Map<String, Object> params2 = AnalyticsParamsFactory.createParams(analytics2);
                    params2.put("screen_name", ActivityNavigator.getScreenName(homeRoleStepFragment.requireActivity()));
                    Unit unit2 = Unit.INSTANCE;
                    analytics2.logEvent("launcher_not_set_as_default", params2);
                }
                // Runs for both outcomes, so the first step row redraws with the new state.
                homeRoleStepFragment.stepAdapter.notifyItemChanged(0);
                return;
            // Same flow as kind 11, except the step list is not refreshed and a refusal sets
            // homeRoleDeclined instead of advancing.
            case 12:
                Timber.Forest forest2 = Timber.Forest;
                forest2.i(StringFormatter.prefixed(activityResult.a, "onActivityResult: home role result = "));
                DefaultLauncherStepFragment stepFragment = (DefaultLauncherStepFragment) target;
                if (activityResult.a == -1) {
                    AnalyticsLogger tracker3 = Analytics.logger;
                    Map map = new LinkedHashMap<>();
                    map.put("screen_name", ActivityNavigator.getScreenName(stepFragment.requireActivity()));
                    Unit unit3 = Unit.INSTANCE;
                    tracker3.logEvent("launcher_set_as_default", map);
                    String adjustEventToken2 = stepFragment.getString(StringRes2.adjust_event_launcher_set_as_default);
                    Object outcome2;
                    try {
                        Result.Companion companion3 = Result.Companion;
                        Adjust.trackEvent(new AdjustEvent(adjustEventToken2));
                        outcome2 = Result.constructor_impl(unit3);
                    } catch (Throwable th2) {
                        Result.Companion companion4 = Result.Companion;
                        outcome2 = Result.constructor_impl(ResultKt.createFailure(th2));
                    }
                    Throwable failure2 = Result.exceptionOrNull_impl(outcome2);
                    if (failure2 != null) {
                        forest2.e(failure2, "trackEvent: failed to track event");
                    }
                    ((WelcomeWizardActivity) stepFragment.getHostActivity()).advanceToNextPage();
                    return;
                }
                AnalyticsLogger tracker4 = Analytics.logger;
                Map map2 = new LinkedHashMap<>();
                map2.put("screen_name", ActivityNavigator.getScreenName(stepFragment.requireActivity()));
                Unit unit4 = Unit.INSTANCE;
                tracker4.logEvent("launcher_not_set_as_default", map2);
                stepFragment.homeRoleDeclined = true;
                return;
            // Voice search result. Only the first recognition candidate is used; an empty or
            // missing list does nothing.
            default:
                int launcherStability = Launcher.$stable;
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
                    // This key is RecognizerIntent.EXTRA_RESULTS.
                    ArrayList<String> stringArrayListExtra = intent != null ? intent.getStringArrayListExtra("android.speech.extra.RESULTS") : null;
                    if (stringArrayListExtra != null) {
                        String str = (String) CollectionsKt.firstOrNull(stringArrayListExtra);
                        if (str != null) {
                            Launcher launcher = (Launcher) target;
                            LauncherBinding launcherBinding = launcher.binding;
                            launcher.launchSearch((launcherBinding == null ? null : launcherBinding).searchBar.getSearchVoice(), "workspace_voice_search", str);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Puts the top inset into the top bar's padding and keeps its other sides. Each insets-aware
     * page gets the top bar's height plus the bottom inset.
     */
    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        int i;
        InsetValues insets = windowInsets.impl.getInsets(519);
        LauncherPagerLayout launcherPagerLayout = (LauncherPagerLayout) this.target;
        int layoutStability = LauncherPagerLayout.stability;
        View topBar = launcherPagerLayout.topBar;
        if (topBar == null) {
            topBar = null;
        }
        topBar.setPadding(topBar.getPaddingLeft(), insets.top, topBar.getPaddingRight(), topBar.getPaddingBottom());
        ViewGroup viewGroup = launcherPagerLayout.pageContainer;
        if (viewGroup == null) {
            viewGroup = null;
        }
        int index = 0;
        while (true) {
            if (!(index < viewGroup.getChildCount())) {
                break;
            }
            i = index + 1;
            View childAt = viewGroup.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt instanceof InsetsAwarePage) {
                InsetsAwarePage page = (InsetsAwarePage) childAt;
                View pageTopBar = launcherPagerLayout.topBar;
                if (pageTopBar == null) {
                    pageTopBar = null;
                }
                // The height is read when insets are dispatched, so it reflects the top bar's last
                // layout.
                page.applyInsets(pageTopBar.getHeight(), insets.bottom);
            }
            index = i;
        }
        // Returned as consumed, so child views do not receive these insets again.
        return WindowInsetsWrapper.CONSUMED;
    }

    @Override
    public final void onFailure(Exception exc) {
        GooglePlayLocationUtils.a((IBrazeGeofenceLocationUpdateListener) this.target, exc);
    }

    /**
     * An ad that arrives after the view was destroyed is released at once. Otherwise the previous
     * ad is destroyed before the new one replaces it, so the view holds at most one ad.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        EetNativeAdView eetNativeAdView = (EetNativeAdView) this.target;
        if (eetNativeAdView.isDestroyed) {
            nativeAd.destroy();
            return;
        }
        NativeAd previousAd = eetNativeAdView.currentAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        eetNativeAdView.currentAd = nativeAd;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.onNavDestinationSelected(menuItem, (NavController) this.target);
    }

    /**
     * Kind 8 continues in Firestore. Any other kind treats target as a Task for remote config.
     */
    @Override
    public final Object then(Task task) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 8:
                return FirebaseFirestore.b((FirebaseFirestore) obj, task);
            default:
                return FirebaseRemoteConfig.e((Task) obj, task);
        }
    }

    @Override
    public final void run(Expected expected) {
        LocationComponentPluginImpl.c((PuckLocatedAtPointListener) this.target, expected);
    }

    @Override
    public final void run(LocationError locationError) {
        LocationEngineImpl.d((LocationEngineCallback) this.target, locationError);
    }
}
