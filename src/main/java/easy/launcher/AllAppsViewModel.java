package easy.launcher;

import android.app.Application;

import androidx.lifecycle.r;

import timber.log.Timber;

/**
 * App list state that is recomputed when the hidden_apps table changes or when refreshAllApps is
 * called.
 */
public final class AllAppsViewModel extends AppViewModel {
    public final easy.launcher.allapps.util.AppListHelper utils;
    public final LiveValue refreshTrigger;
    public final AppsRefreshState pendingRefresh;
    public final ResultSink appsState;

    public AllAppsViewModel(
            Application application,
            easy.launcher.allapps.util.AppListHelper appListHelper,
            easy.launcher.allapps.hiddenapps.HiddenAppsRepository hiddenAppsRepository) {
        super(application);
        this.utils = appListHelper;
        this.pendingRefresh = new AppsRefreshState();

        // Observes only the hidden_apps table; changes to other tables do not trigger a recompute.
        TableQuery hiddenAppsFlow =
                hiddenAppsRepository.dao
                        .database
                        .getTracker()
                        .observe(
                                new String[] {"hidden_apps"},
                                new LauncherModuleBlock(7));

        // Starts as TRUE, and refreshAllApps writes TRUE again. The write is the signal; the value
        // carries no other state.
        this.refreshTrigger =
                new LiveValue(
                        Boolean.TRUE);

        this.appsState =
                r.c(
                        LiveDataCombiner.combine(hiddenAppsFlow, this.refreshTrigger, new AllAppsLambda(0)),
                        new easy.launcher.allapps.vm.AppsStateMapper(this));
    }

    public final void refreshAllApps() {
        Timber.Forest.d("refreshAllApps: ");
        this.refreshTrigger.setValue(Boolean.TRUE);
    }
}
