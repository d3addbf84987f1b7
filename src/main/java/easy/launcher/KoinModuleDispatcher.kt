package easy.launcher

import com.ralvolia.feature.notes.db.NoteDatabase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Koin module blocks chosen by id: 2 holds the notes definitions (loaded when the notes list
 * opens), built by DependencyFactory 22 to 25.
 */
class KoinModuleDispatcher(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            2 -> (p1 as Module).apply {
                single { params -> DependencyFactory(22).invoke(this, params) as NoteDatabase }
                single { params -> DependencyFactory(23).invoke(this, params) as NoteDao }
                viewModel { params -> DependencyFactory(24).invoke(this, params) as StateHolder }
                viewModel<NotesListViewModel> { params -> DependencyFactory(25).invoke(this, params) as NoteViewModel }
            }
        }
        return Unit
    }
}
