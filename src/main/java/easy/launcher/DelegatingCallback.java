/*
 * One callback object that serves as a native-ad load listener, activity-result callback,
 * window-insets listener and image binder, reaching its single target object through a cast. Only
 * onActivityResult reads kind: 2 prints a note, 11 and 12 handle the result of a request to become
 * the default home app, and any other value treats the result as voice search for the launcher.
 * The other three callbacks ignore kind and rely only on the target's type, so each instance must
 * be registered only for the callback that matches its target.
 */
package easy.launcher;

import android.content.Intent;
import android.net.Uri;
import android.print.PrintAttributes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.net.UriKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.target.ImageViewTarget;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.ralvolia.core.ads.view.EetNativeAdView;
import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.feature.notes.ui.EetNoteEditActivity;
import com.google.android.gms.ads.nativead.NativeAd;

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

public final class DelegatingCallback implements NativeAd.OnNativeAdLoadedListener, ActivityResultCallback, OnApplyWindowInsetsListener, ImageBinder {
    /**
     * Selector read only by onActivityResult; any value other than 2, 11 or 12 falls to the
     * voice-search branch.
     */
    public final int kind;
    /**
     * Object the callbacks act on; its runtime type must match the cast each used callback makes,
     * or a ClassCastException is thrown.
     */
    public final Object target;

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void bind(ImageView imageView, Object model) {
        String str = (String) model;
        int offerStability = EetCpaOfferActivity.$stable;
        ImageLoader imageLoader = SingletonImageLoader.get((EetCpaOfferActivity) this.target);
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(str);
        builder.target(new ImageViewTarget(imageView));
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object target = this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 2:
                EetNoteEditActivity eetNoteEditActivity = (EetNoteEditActivity) target;
                int noteStability = EetNoteEditActivity.stability;
                // Prints only when the result is OK and carries a data Uri; the Uri is turned into
                // a File and printed on ISO A4 media, then a "note_printed" event is logged.
                if (activityResult.getResultCode() == -1) {
                    Intent intent2 = activityResult.getData();
                    Uri data = intent2 != null ? intent2.getData() : null;
                    if (data != null) {
                        File file = UriKt.toFile(data);
                        ModularArithmetic.print(eetNoteEditActivity, file, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build());
                        AnalyticsLogger tracker = Analytics.logger;
                        AnalyticsLogger.logEvent("note_printed");
                        return;
                    }
                    return;
                }
                return;
            // Home-role result for kind 11: on success it logs "launcher_set_as_default", tracks
            // the attribution event and moves the wizard on; otherwise it logs
            // "launcher_not_set_as_default". In both cases adapter item 0 is then refreshed.
            case 11:
                Timber.Forest forest = Timber.Forest;
                forest.i(StringFormatter.withPrefix(activityResult.getResultCode(), "onActivityResult: home role result = "));
                HomeRoleStepFragment homeRoleStepFragment = (HomeRoleStepFragment) target;
                if (activityResult.getResultCode() == -1) {
                    AnalyticsLogger tracker = Analytics.logger;
                    Analytics analytics = AnalyticsLogger.getAnalytics();
                    Map<String, Object> params = AnalyticsParamsFactory.createParams(analytics);
                    params.put("screen_name", ActivityNavigator.getScreenName(homeRoleStepFragment.requireActivity()));
                    Unit unit = Unit.INSTANCE;
                    analytics.logEvent("launcher_set_as_default", params);
                    String adjustEventToken = homeRoleStepFragment.getString(StringRes2.adjust_event_launcher_set_as_default);
                    Object outcome;
                    // Any Throwable from the attribution SDK is caught and wrapped as a Result
                    // failure, so a tracking error is only logged and never stops the wizard from
                    // advancing.
                    try {
                        Result.Companion companion = Result.Companion;
                        Adjust.trackEvent(new AdjustEvent(adjustEventToken));
                        outcome = unit;
                    } catch (Throwable th) {
                        Result.Companion companion2 = Result.Companion;
                        outcome = ResultKt.createFailure(th);
                    }
                    Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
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
                // Runs after both outcomes so the first step's view is redrawn to reflect the new
                // default-home state.
                homeRoleStepFragment.getStepAdapter().notifyItemChanged(0);
                return;
            // Kind 12 differs from 11: it sends events through the logger's trackEvent with a
            // plain map, and on decline sets homeRoleDeclined and returns without refreshing the
            // adapter.
            case 12:
                Timber.Forest forest2 = Timber.Forest;
                forest2.i(StringFormatter.withPrefix(activityResult.getResultCode(), "onActivityResult: home role result = "));
                HomeRoleStepFragment stepFragment = (HomeRoleStepFragment) target;
                if (activityResult.getResultCode() == -1) {
                    AnalyticsLogger tracker3 = Analytics.logger;
                    Map map = new LinkedHashMap<>();
                    map.put("screen_name", ActivityNavigator.getScreenName(stepFragment.requireActivity()));
                    Unit unit3 = Unit.INSTANCE;
                    tracker3.trackEvent("launcher_set_as_default", map);
                    String adjustEventToken2 = stepFragment.getString(StringRes2.adjust_event_launcher_set_as_default);
                    Object outcome2;
                    try {
                        Result.Companion companion3 = Result.Companion;
                        Adjust.trackEvent(new AdjustEvent(adjustEventToken2));
                        outcome2 = unit3;
                    } catch (Throwable th2) {
                        Result.Companion companion4 = Result.Companion;
                        outcome2 = ResultKt.createFailure(th2);
                    }
                    Throwable failure2 = outcome2 instanceof Result.Failure ? ((Result.Failure) outcome2).exception : null;
                    if (failure2 != null) {
                        forest2.e(failure2, "trackEvent: failed to track event");
                    }
                    ((WelcomeWizardActivity) stepFragment.getWizardActivity()).advanceToNextPage();
                    return;
                }
                AnalyticsLogger tracker4 = Analytics.logger;
                Map map2 = new LinkedHashMap<>();
                map2.put("screen_name", ActivityNavigator.getScreenName(stepFragment.requireActivity()));
                Unit unit4 = Unit.INSTANCE;
                tracker4.trackEvent("launcher_not_set_as_default", map2);
                // Records that the user declined so the fragment can react; the success path above
                // returns before reaching this.
                stepFragment.homeRoleDeclined = true;
                return;
            // Voice search: the recognizer's "android.speech.extra.RESULTS" list is read and only
            // its first entry is used; a missing intent, list or entry ends the callback silently.
            default:
                int launcherStability = Launcher.$stable;
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    ArrayList<String> stringArrayListExtra = intent != null ? intent.getStringArrayListExtra("android.speech.extra.RESULTS") : null;
                    if (stringArrayListExtra != null) {
                        String str = (String) CollectionsKt.firstOrNull(stringArrayListExtra);
                        if (str != null) {
                            Launcher launcher = (Launcher) target;
                            LauncherBinding launcherBinding = launcher.binding;
                            // Starts a launcher search with the top recognized phrase, tagged with
                            // the "workspace_voice_search" source and the search bar's voice view.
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

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int i;
        // Reads the combined insets for the type mask 519 as one Insets value.
        Insets insets = windowInsets.getInsets(519);
        LauncherPagerLayout launcherPagerLayout = (LauncherPagerLayout) this.target;
        int layoutStability = LauncherPagerLayout.$stable;
        View topBar = launcherPagerLayout.topBar;
        if (topBar == null) {
            topBar = null;
        }
        // Only the top padding is replaced; left, right and bottom padding are kept as they were.
        topBar.setPadding(topBar.getPaddingLeft(), insets.top, topBar.getPaddingRight(), topBar.getPaddingBottom());
        ViewGroup viewGroup = launcherPagerLayout.pageContainer;
        if (viewGroup == null) {
            viewGroup = null;
        }
        int index = 0;
        while (true) {
            // Walks the page container children by index; a null child at a valid index raises
            // IndexOutOfBoundsException.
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
                // Passes the top bar's current measured height, so pages get 0 if the bar has not
                // been laid out yet.
                page.applyInsets(pageTopBar.getHeight(), insets.bottom);
            }
            index = i;
        }
        // Returning CONSUMED stops the insets from being sent further down the view tree.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        EetNativeAdView eetNativeAdView = (EetNativeAdView) this.target;
        // Once the view is destroyed, a late-arriving ad is freed at once instead of being
        // attached.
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
}

