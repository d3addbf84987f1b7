/*
 * One object serves several listener interfaces, holding a target plus a type code. Only
 * onActivityResult branches on type, choosing among handlers for purchase, permission, promo,
 * voice search, wallpaper and home-role results. Every other callback ignores type and just casts
 * target to the class it needs. An instance is therefore only usable for the callback whose cast
 * its target fits.
 */
package easy.launcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.MenuKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.iap.ui.PremiumActivity;
import com.ralvolia.feature.search2.ui.main.SearchActivity;
import com.ralvolia.feature.wallpapers.ui.TabbedWallpapersActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.search.SearchBar;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import easy.launcher.promo.SadPromoActivity;
import easy.launcher.qrscanner.ScannerMainActivity;
import easy.launcher.qrscanner.ScannerResultActivity;
import easy.launcher.weather.WeatherMainActivity;
import easy.launcher.weather.WeatherMapActivity;
import easy.launcher.weather.model.MapLayer;
import easy.launcher.welcome.WelcomeWizardActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

import okhttp3.Call;
import okhttp3.EventListener;

import timber.log.Timber;

public final class MultiCallback implements ActivityResultCallback, NavigationBarView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, EventListener.Factory, AccessibilityManager.TouchExplorationStateChangeListener, ChipGroup.OnCheckedStateChangeListener {
    /**
     * Read only by onActivityResult, which handles codes 0, 4, 5, 7, 8 and 15; any other value
     * falls through to the home-role branch.
     */
    public final int type;
    /**
     * Its runtime class must match the cast done by whichever callback is invoked; a mismatch
     * raises ClassCastException.
     */
    public final Object target;

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call p0) {
        // Returns the same listener for every call, so all calls share one EventListener instance
        // and any state it holds.
        return (EventListener) this.target;
    }

    /**
     * The class of p0 depends on type: a Map of permission to Boolean for 4, a Boolean for 7, and
     * an ActivityResult for every other code.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object p0) {
        // fallback is never changed, so the "value" parameter below is false unless the result
        // code is RESULT_OK.
        boolean fallback = false;
        // Stays null unless branch 15 receives result data; then it takes the extra's value, and
        // getIntExtra yields -1 when the extra is absent.
        Integer wallpaperId = null;
        // Sent as item_id when there is no result intent at all.
        int missingId = -1;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                PremiumActivity.handleActivityResult((PremiumActivity) obj, (ActivityResult) p0);
                return;
            case 4: {
                // True if at least one requested permission was granted; an empty map counts as
                // none granted.
                boolean anyGranted = ((Map) p0).values().contains(Boolean.TRUE);
                PermissionRequestFragment fragment = (PermissionRequestFragment) obj;
                // Nothing granted within 200 ms of the request: open the app's settings page instead.
                if (!anyGranted && System.currentTimeMillis() - fragment.getPromptTime() < 200L) {
                    String packageName = fragment.requireActivity().getPackageName();
                    fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", packageName, null)));
                } else {
                    // Reached on any grant, or on a denial after the 200 ms window; records the
                    // outcome and moves the wizard to its next page either way.
                    fragment.onPermissionResult(anyGranted);
                    ((WelcomeWizardActivity) fragment.getWizardActivity()).advanceToNextPage();
                }
                return;
            }
            case 5: {
                ActivityResult result = (ActivityResult) p0;
                Timber.Forest.d(CommonUtils.concat("onActivityResult: ", result.getResultCode()));
                Analytics analytics = AnalyticsLogger.getAnalytics();
                Map params = new LinkedHashMap();
                params.put("value", result.getResultCode() == Activity.RESULT_OK ? true : fallback);
                analytics.logEvent("select_default_dialog_dismissed", params);
                ((SadPromoActivity) obj).finish();
                return;
            }
            case 7: {
                boolean granted = (Boolean) p0;
                ScannerResultActivity activity = (ScannerResultActivity) obj;
                // On denial only a toast is shown; the permission is not requested again from
                // here.
                if (granted) {
                    activity.onPermissionGranted();
                } else {
                    PermissionChecker.showToast(activity, R.string.toast_permission_required);
                }
                return;
            }
            case 8: {
                ActivityResult result = (ActivityResult) p0;
                // A cancelled recognition, missing data, missing results or an empty list each end
                // the branch without any effect.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> matches = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                        if (matches != null) {
                            // Only the first recognition candidate is searched.
                            String query = CollectionsKt.firstOrNull(matches);
                            if (query != null) {
                                SearchActivity activity = (SearchActivity) obj;
                                SearchEventTracker tracker = activity.getSearchTracker();
                                tracker.track(tracker.events.getVoiceSearch(), "voiceSearch");
                                activity.getSearchService().performSearch(query, "speech");
                                // Clears any typed text once the spoken query has been submitted.
                                TextView input = activity.getSearchEditText();
                                if (input != null) {
                                    input.setText(null);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                ActivityResult result = (ActivityResult) p0;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String category;
                    if (data != null) {
                        category = data.getStringExtra("wallpaper_category");
                    } else {
                        category = null;
                    }
                    if (data != null) {
                        wallpaperId = data.getIntExtra("wallpaper_id", -1);
                    }
                    // Example: with RESULT_OK but no intent, the event goes out with item_category
                    // "" and item_id -1.
                    AnalyticsLogger companion = Analytics.logger;
                    Map params = new LinkedHashMap<>();
                    params.put("item_category", category == null ? "" : category);
                    params.put("item_id", wallpaperId != null ? wallpaperId.intValue() : missingId);
                    companion.trackEvent("wallpaper_set", params);
                    int toast_wallpaper_set = R.string.toast_wallpaper_set;
                    // The toast, like the event, appears only on RESULT_OK; other result codes do
                    // nothing.
                    PermissionChecker.showToast((TabbedWallpapersActivity) obj, toast_wallpaper_set);
                }
                return;
            }
            default: {
                // Reached for every type code not matched above, which treats p0 as the result of
                // the home-role request.
                ActivityResult result = (ActivityResult) p0;
                Timber.Forest.i(CommonUtils.concat("onActivityResult: home role result = ", result.getResultCode()));
                WelcomeWizardActivity activity = (WelcomeWizardActivity) obj;
                // On RESULT_OK, logs launcher_set_as_default, sends an Adjust event and advances
                // the wizard. On any other code, it logs launcher_not_set_as_default and leaves
                // the wizard on its current page.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Analytics analytics = AnalyticsLogger.getAnalytics();
                    Map params = new LinkedHashMap();
                    params.put("screen_name", ActivityNavigator.getScreenName(activity));
                    analytics.logEvent("launcher_set_as_default", params);
                    String eventToken = activity.getString(R.string.adjust_event_launcher_set_as_default);
                    Object outcome;
                    // Any Throwable from Adjust is wrapped as a Kotlin Result failure and only
                    // logged, so a tracking error cannot keep advanceToNextPage from running.
                    try {
                        Adjust.trackEvent(new AdjustEvent(eventToken));
                        outcome = Unit.INSTANCE;
                    } catch (Throwable e) {
                        outcome = ResultKt.createFailure(e);
                    }
                    Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                    if (error != null) {
                        Timber.Forest.e(error, "trackEvent: failed to track event");
                    }
                    activity.advanceToNextPage();
                } else {
                    Analytics analytics = AnalyticsLogger.getAnalytics();
                    Map params = new LinkedHashMap();
                    params.put("screen_name", ActivityNavigator.getScreenName(activity));
                    analytics.logEvent("launcher_not_set_as_default", params);
                }
                return;
            }
        }
    }

    /**
     * Acts only on the first checked id. It collects the MapLayer elements of that chip's tag list
     * and replaces the layer adapter's items with one MapLayerItem each.
     */
    @Override // com.google.android.material.chip.ChipGroup.OnCheckedStateChangeListener
    public final void onCheckedChanged(ChipGroup group, List list) {
        WeatherMapActivity weatherMapActivity = (WeatherMapActivity) this.target;
        Timber.Forest.d("onCreate: mapLayerGroupsChipGroup checkedIds=" + list, new Object[0]);
        View chip = group.findViewById(((Number) CollectionsKt.first(list)).intValue());
        Object tag = chip != null ? chip.getTag() : null;
        // A missing chip or a tag that is not a List leaves the adapter untouched; elements that
        // are not MapLayer are dropped.
        if (tag instanceof List) {
            Iterable iterable = (Iterable) tag;
            ArrayList layers = new ArrayList();
            for (Object element : iterable) {
                if (element instanceof MapLayer) {
                    layers.add(element);
                }
            }
            BaseEntityAdapter baseEntityAdapter = weatherMapActivity.layerAdapter;
            // Without an adapter the filtered layers are discarded.
            if (baseEntityAdapter != null) {
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(layers, 10));
                Iterator it = layers.iterator();
                while (it.hasNext()) {
                    items.add(new MapLayerItem((MapLayer) it.next()));
                }
                baseEntityAdapter.setItems(items);
            }
        }
    }

    /**
     * Bridges a Play services Task into the coroutine deferred. An exception takes precedence over
     * cancellation, which takes precedence over success, so each call completes the deferred in
     * exactly one way.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        Exception error = task.getException();
        if (error != null) {
            deferred.completeExceptionally(error);
        } else if (task.isCanceled()) {
            // A null cause makes the deferred use a default CancellationException.
            deferred.cancel((java.util.concurrent.CancellationException) null);
        } else {
            deferred.complete(task.getResult());
        }
    }

    /**
     * Shows the consent form only for a task-root activity that is not finishing; otherwise it
     * only logs, and nothing retries from here.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        Timber.Forest forest = Timber.Forest;
        Object obj = this.target;
        forest.d("requestConsentInfoUpdate: consent info successfully updated", new Object[0]);
        Activity activity = (Activity) obj;
        if (!activity.isTaskRoot() || activity.isFinishing()) {
            forest.d("requestConsentInfoUpdate: activity is not task root or is finishing", new Object[0]);
        } else {
            // Loads and shows the form only when the consent state requires one.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissListener(activity));
        }
    }

    /**
     * Finds the tapped item's position among the bottom navigation menu's children and
     * smooth-scrolls the pager to it; returning true marks the item as selected.
     */
    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem item) {
        ScannerMainBinding binding = (ScannerMainBinding) this.target;
        Menu menu = binding.bottomNavigation.getMenu();
        int position = SequencesKt.indexOf(MenuKt.getChildren(menu), item);
        binding.pager.setCurrentItem(position, true);
        return true;
    }

    /**
     * Sets weatherState to its own current value; nothing else is reloaded here, and the refresh
     * indicator is not stopped in this method.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        WeatherMainActivity weatherMainActivity = (WeatherMainActivity) this.target;
        LiveDataHolder liveDataHolder = weatherMainActivity.getViewModel().weatherState;
        liveDataHolder.setValue(liveDataHolder.getValue());
    }

    /**
     * The search bar is focusable in touch mode exactly while touch exploration is enabled.
     */
    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ((SearchBar) this.target).setFocusableInTouchMode(enabled);
    }

    /**
     * type must match the class of target as each method's switch expects; nothing is checked here.
     */
    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
