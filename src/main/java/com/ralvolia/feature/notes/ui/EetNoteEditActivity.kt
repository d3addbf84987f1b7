package com.ralvolia.feature.notes.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import easy.launcher.BaseActivity
import easy.launcher.NoteEditContent
import easy.launcher.StateHolder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one note ("note_id" extra; none for a new note). The pencil makes the fields editable, the
 * tick leaves edit mode and saves; closing with unsaved changes asks whether to save them. The
 * screen is NoteEditContent.
 */
class EetNoteEditActivity : BaseActivity() {
    @JvmField val viewModelLazy: Lazy<StateHolder> = viewModel<StateHolder>()

    /**
     * The view model store that the editor's content is given (LocalViewModelStoreOwner).
     */
    @JvmField val providedValue: ViewModelStoreOwner = this

    /**
     * Whether the question to save unsaved changes shows.
     */
    @JvmField val askToSave: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel(this)
        if (savedInstanceState == null) viewModel.load(intent.getSerializableExtra("note_id") as Long?)
        // The editor's state and whether it has unsaved changes, as the screen reads them.
        val editorState = mutableStateOf(viewModel.state.value)
        val dirtyState = mutableStateOf(viewModel.dirty.value)
        lifecycleScope.launch { viewModel.state.collect { editorState.value = it } }
        lifecycleScope.launch { viewModel.dirty.collect { dirtyState.value = it } }
        @Suppress("UNCHECKED_CAST")
        val content = composableLambdaInstance(-29964538, true, NoteEditContent(this, editorState, dirtyState, askToSave, 3)) as @Composable () -> Unit
        setContent(content = content)
    }

    /** Switches between viewing and editing; leaving edit mode saves the note. */
    fun toggleEditMode() {
        val viewModel = getViewModel(this)
        viewModel.mutableState.value = viewModel.mutableState.value.let { it.copy(editMode = !it.editMode) }
        viewModel.persist()
    }

    /** Saves the note and closes the editor. */
    fun close() {
        getViewModel(this).persist()
        finish()
    }

    companion object {
        @JvmField val stability = 0

        @JvmStatic
        fun getViewModel(activity: EetNoteEditActivity): StateHolder = activity.viewModelLazy.value
    }
}
