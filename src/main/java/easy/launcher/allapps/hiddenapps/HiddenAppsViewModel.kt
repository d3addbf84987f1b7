package easy.launcher.allapps.hiddenapps

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import easy.launcher.AppViewModel
import easy.launcher.ErrorState
import easy.launcher.HiddenAppEntry
import easy.launcher.InstalledApp
import easy.launcher.LiveDataCombiner
import easy.launcher.LoadingState
import easy.launcher.ResultState
import easy.launcher.SuccessState
import easy.launcher.allapps.util.AppListHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The hidden apps screen and its app picker: which apps are hidden, hiding and showing them. */
class HiddenAppsViewModel(application: Application, private val repository: HiddenAppsRepository) : AppViewModel(application) {

    /** The hidden apps with their labels and icons, in the order they were hidden. */
    val hiddenApps: LiveData<List<HiddenAppEntry>> = repository.hiddenApps.map { apps ->
        val packageManager = getApplication<Application>().packageManager
        apps.map { app ->
            val info = try {
                packageManager.getApplicationInfo(app.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            HiddenAppEntry(app, info?.loadLabel(packageManager)?.toString() ?: app.packageName, info?.loadIcon(packageManager))
        }
    }.asLiveData(Dispatchers.IO)

    /** Every launchable app, for the picker. */
    val installedApps: LiveData<ResultState<List<InstalledApp>>> = liveData {
        emit(LoadingState(null))
        emit(
            try {
                SuccessState(withContext(Dispatchers.IO) {
                    AppListHelper(repository).loadInstalledApps(getApplication())
                })
            } catch (e: Exception) {
                ErrorState(null, e)
            }
        )
    }

    /** The picker's state: the installed apps paired with the hidden ones. */
    val selectState: LiveData<Pair<ResultState<List<InstalledApp>>, List<HiddenAppEntry>>> =
        LiveDataCombiner.combine(installedApps, hiddenApps) { installed, hidden -> installed to hidden }

    fun hide(packageNames: List<String>) {
        viewModelScope.launch { repository.hide(packageNames) }
    }

    fun unhide(packageNames: List<String>) {
        viewModelScope.launch { repository.unhide(packageNames) }
    }
}
