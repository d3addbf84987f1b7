package easy.launcher.cpa.ui.fragment.explore

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import easy.launcher.ExploreContent
import easy.launcher.LoadingState
import easy.launcher.ResultState

/**
 * ExploreViewModel's state: loading, then the explore content (without offers for apps already on
 * the device) or the error.
 */
object ExploreUiState {
    @JvmStatic
    fun of(viewModel: ExploreViewModel): LiveData<ResultState<ExploreContent>> = liveData {
        emit(LoadingState(null))
        val packageManager = viewModel.getApplication<Application>().packageManager
        emit(viewModel.repository.loadExplore { packageName ->
            runCatching { packageManager.getApplicationInfo(packageName, 0) }.isSuccess
        })
    }
}
