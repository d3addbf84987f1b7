/*
 * Loads the offer categories from the workspace repository into a LiveData, which first emits a
 * loading state and then the category list or an error.
 */
package easy.launcher.cpa.ui.fragment.tlc

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import easy.launcher.AppViewModel
import easy.launcher.LoadingState
import easy.launcher.ResultFactory
import easy.launcher.ResultState
import easy.launcher.SuccessState
import easy.launcher.WorkspaceSettings
import easy.launcher.cpa.data.api.model.CpaCategory

/**
 * The offer categories, loaded once when first observed.
 */
class TlcViewModel(application: Application, private val repository: WorkspaceSettings) : AppViewModel(application) {
    val categories: LiveData<ResultState<List<CpaCategory>>> = liveData {
        emit(LoadingState(null))
        // An exception from the repository becomes an error state made by ResultFactory instead of
        // escaping the liveData block.
        emit(runCatching { repository.categories() }.fold({ SuccessState(it) }, { ResultFactory.error(it) }))
    }
}
