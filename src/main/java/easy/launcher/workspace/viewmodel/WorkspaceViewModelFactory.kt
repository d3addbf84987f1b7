package easy.launcher.workspace.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Makes the negative-one feed's view model from the Koin definitions, for the page's view model store. */
class WorkspaceViewModelFactory(val application: Application) : ViewModelProvider.Factory, KoinComponent {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = get<WorkspaceViewModel>() as T
}
