/*
 * Each call starts a fresh LiveData that emits a loading state, then either the visible apps for
 * the given hidden apps or an ErrorState holding the exception.
 */
package easy.launcher.allapps.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import easy.launcher.AllAppsViewModel
import easy.launcher.ErrorState
import easy.launcher.HiddenApp
import easy.launcher.InstalledApp
import easy.launcher.LoadingState
import easy.launcher.ResultState
import easy.launcher.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Recomputes the app list for the hidden apps and refresh signal of AllAppsViewModel: loading,
 * then the visible apps, or the error.
 */
class AppsStateMapper(private val viewModel: AllAppsViewModel) :
    (Pair<List<HiddenApp>, Boolean>) -> LiveData<ResultState<List<InstalledApp>>> {
    override fun invoke(input: Pair<List<HiddenApp>, Boolean>): LiveData<ResultState<List<InstalledApp>>> = liveData {
        emit(LoadingState(null))
        val application = viewModel.getApplication<Application>()
        emit(
            try {
                // The load runs on the IO dispatcher, and the result returns to the builder's
                // context to be emitted.
                SuccessState(withContext(Dispatchers.IO) { viewModel.utils.loadVisibleApps(application, input.first) })
            } catch (e: Exception) {
                ErrorState(null, e)
            }
        )
    }
}
