package easy.launcher

/** The notes list's view model, under the name the notes module builds it with. */
class NoteViewModel(repository: NoteDao) : NotesListViewModel(repository)
