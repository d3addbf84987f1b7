/*
 * Supplies the recent or most-launched app list for a grid and reloads it when the mode
 * preference, span count or recents trigger changes. Each reload runs the repository query for the
 * current mode on the IO dispatcher. It then drops entries whose package or activity no longer
 * resolves, deleting them from the database in the background, along with entries the filter
 * rejects. Launches are recorded through insertOrIncrement, and loading marks a reload in
 * progress.
 */
package easy.launcher.data.mru

import android.app.Application
import android.content.ComponentName
import android.content.Intent

import androidx.lifecycle.liveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.ralvolia.feature.mru.repository.MruRepository

import easy.launcher.AppViewModel
import easy.launcher.LiveDataCombiner
import easy.launcher.PackageUtils
import easy.launcher.PreferenceValue
import easy.launcher.workspacePreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class MruViewModel(application: Application, private val repository: MruRepository, private val appsFilter: MruAppsFilter) : AppViewModel(application) {
    /**
     * The preference stores the enum name, so a stored string that matches no MruMode constant
     * makes valueOf throw.
     */
    val mode =
            PreferenceValue(application.workspacePreferences().preferences,
                    "workspace_mru_mode",
                    "MOST_RECENTLY_USED", 2).distinctUntilChanged().map { key: String -> MruMode.valueOf(key) }

    val spanCount = MutableLiveData(0)

    var count = 0

    val recents = MruRecents()

    /**
     * The recents value is discarded and acts only as a trigger. switchMap drops the previous
     * liveData block whenever mode, span or recents changes.
     */
    val mruApps = LiveDataCombiner.combine(LiveDataCombiner.combine(
            mode, spanCount) { mode, spanCount ->
        mode to spanCount
    }, recents) { modeAndSpan, _ -> modeAndSpan }.switchMap { (mode, spanCount) ->
        liveData {
            // loading is declared further down, but this block only runs once the result is
            // observed, which is after construction.
            loading.value = true
            // Keep only entries that are still valid and allowed to show
            emit(loadFromDatabase(mode, spanCount).filter { delete(it) })
            loading.value = false
        }
    }

    val loading = MutableLiveData(false)
    val isLoading = loading

    suspend fun loadFromDatabase(mode: MruMode, spanCount: Int) =
            when (mode) {
                MruMode.MOST_RECENTLY_USED -> {
                    // loadMostRecentlyUsedFromDatabase is not a suspend function, so its
                    // repository call is moved onto IO here to keep it off the calling thread.
                    withContext(Dispatchers.IO) {
                        loadMostRecentlyUsedFromDatabase(spanCount)
                    }
                }
                MruMode.MOST_LAUNCHED -> {
                    withContext(Dispatchers.IO) {
                        loadMostLaunchedFromDatabase(spanCount)
                    }
                }
                else -> emptyList()
            }.also {
                Timber.d("loadFromDatabase: loaded ${it.size} entries")
            }

    /**
     * Returns true only for installed packages whose activity still resolves and that pass
     * appsFilter. The removal is launched without waiting, so the current emission already leaves
     * the entry out.
     */
    suspend fun delete(name: ComponentName): Boolean {
        // Removes entries of apps that can no longer be launched and
        // tells whether the app may be shown
        val context = getApplication<Application>()
        return if (PackageUtils.isPackageInstalled(context.packageManager, name.packageName)) {
            if (PackageUtils.resolveActivity(context.packageManager, Intent()
                            .setComponent(name)) == null) {
                // Remove the stale entry from database
                viewModelScope.launch(Dispatchers.IO) {
                    removeFromDatabase(name)
                }
                false
            } else {
                appsFilter.shouldShowApp(name)
            }
        } else {
            // Remove the stale entry from database
            viewModelScope.launch(Dispatchers.IO) {
                removeFromDatabase(name)
            }
            false
        }
    }

    suspend fun loadMostLaunchedFromDatabase(spanCount: Int) =
            repository.getTopApps(spanCount)

    fun loadMostRecentlyUsedFromDatabase(spanCount: Int) =
            repository.loadFromDatabase(spanCount)

    private suspend fun insertOrIncrementInDatabase(name: ComponentName) {
        repository.insertOrIncrement(name)
    }

    private suspend fun removeFromDatabase(name: ComponentName) {
        repository.removeFromDatabase(name)
    }

    /**
     * Entry point for callers outside coroutines. The write runs in viewModelScope without being
     * awaited and is cancelled along with the view model.
     */
    fun insertOrIncrement(name: ComponentName) {
        viewModelScope.launch(Dispatchers.IO) {
            insertOrIncrementInDatabase(name)
        }
    }
}
