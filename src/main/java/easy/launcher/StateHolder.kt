package easy.launcher

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StateHolder(@JvmField val repository: NoteDao) : ViewModelBase() {
    @JvmField val mutableState: MutableStateFlow<EditorState> = MutableStateFlow(EditorState.DEFAULT)
    @JvmField val state: StateFlow<EditorState> = mutableState.asStateFlow()
    /**
     * Dirty is true whenever the current state differs from selected. Changing either one does not
     * update it, so call this afterwards.
     */
    fun refreshDirty() {
        mutableDirty.value = mutableState.value != selected
    }

    @JvmField val mutableDirty = MutableStateFlow(false)
    @JvmField val dirty = mutableDirty.asStateFlow()

    @JvmField var selected = EditorState.DEFAULT

    /** Shows the saved note [id], or an empty note in edit mode when there is none. */
    fun load(id: Long?) {
        if (id == null) return
        viewModelScope.launch {
            val note = repository.get(id) ?: return@launch
            selected = EditorState(note.id, note.value, note.content, false, note.created, note.modified)
            mutableState.value = selected
            refreshDirty()
        }
    }

    /** Saves the title and text when they differ from the saved ones and are not both blank. */
    fun persist() {
        val current = mutableState.value
        if (current.title == selected.title && current.content == selected.content) return
        if (current.title.isBlank() && current.content.isBlank()) return
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            val created = if (current.created == 0L) now else current.created
            val id = repository.upsert(NoteRecord(current.id, current.title, current.content, created, now))
            selected = mutableState.value.copy(id = id, title = current.title, content = current.content, created = created, modified = now)
            mutableState.value = mutableState.value.copy(id = id, created = created, modified = now)
            refreshDirty()
        }
    }

    /** Deletes the shown note, if it was saved, then runs [done]. */
    fun delete(done: () -> Unit) {
        val current = selected
        viewModelScope.launch {
            if (current.id != 0L) {
                repository.delete(NoteRecord(current.id, current.title, current.content, current.created, current.modified))
            }
            done()
        }
    }
}
