package easy.launcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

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
}
