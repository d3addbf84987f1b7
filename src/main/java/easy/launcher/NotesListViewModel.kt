package easy.launcher

import com.ralvolia.feature.notes.ui.EetNotesListViewModel

/** The notes list's view model, under the name the notes list activity resolves. */
open class NotesListViewModel(repository: NoteDao) : EetNotesListViewModel(repository)
