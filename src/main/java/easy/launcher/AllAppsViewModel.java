/*
 * Builds the all-apps screen state from two inputs: the hidden_apps table, observed through Room's
 * invalidation tracker, and a manual refresh trigger. Whenever either input changes, switchMap
 * swaps in a fresh source built by AppsStateMapper. refreshAllApps pushes a new trigger value to
 * force that recompute.
 */
package easy.launcher;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import timber.log.Timber;

public final class AllAppsViewModel extends AppViewModel {
    public final easy.launcher.allapps.util.AppListHelper utils;
    public final MutableLiveData refreshTrigger;
    public final AppsRefreshState pendingRefresh;
    public final LiveData appsState;

    public AllAppsViewModel(
            Application application,
            easy.launcher.allapps.util.AppListHelper appListHelper,
            easy.launcher.allapps.hiddenapps.HiddenAppsRepository hiddenAppsRepository) {
        super(application);
        this.utils = appListHelper;
        this.pendingRefresh = new AppsRefreshState();

        // Reads "SELECT * FROM hidden_apps", the query of LauncherModuleBlock kind 7. Observes only
        // the hidden_apps table; changes to other tables do not trigger a recompute.
        LiveData hiddenAppsFlow =
                hiddenAppsRepository.dao
                        .database
                        .getInvalidationTracker()
                        .createLiveData(
                                new String[] {"hidden_apps"}, false,
                                hiddenAppsRepository.dao::readAll);

        // Seeded with TRUE so the trigger already holds a value when the combined source is first
        // observed.
        this.refreshTrigger =
                new MutableLiveData(
                        Boolean.TRUE);

        // Assigned last, so the mapper, which receives this, finds utils, pendingRefresh and
        // refreshTrigger already set. switchMap drops the previous inner source each time the
        // combined value changes.
        this.appsState =
                Transformations.switchMap(
                        LiveDataCombiner.combine(hiddenAppsFlow, this.refreshTrigger, new AllAppsLambda(0)),
                        new easy.launcher.allapps.vm.AppsStateMapper(this));
    }

    public final void refreshAllApps() {
        Timber.Forest.d("refreshAllApps: ");
        // setValue must be called on the main thread. Setting TRUE again still notifies observers,
        // because MutableLiveData does not compare it with the old value.
        this.refreshTrigger.setValue(Boolean.TRUE);
    }
}
