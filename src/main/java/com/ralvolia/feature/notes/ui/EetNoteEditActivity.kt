package com.ralvolia.feature.notes.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.BaseActivity
import easy.launcher.NoteFieldUpdater
import easy.launcher.R
import easy.launcher.StateHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one note ("note_id" extra; none for a new note). The pencil makes the fields editable, the
 * tick leaves edit mode and saves; closing with unsaved changes asks whether to save them.
 */
class EetNoteEditActivity : BaseActivity() {
    @JvmField val viewModelLazy: Lazy<StateHolder> = viewModel<StateHolder>()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel(this)
        if (savedInstanceState == null) viewModel.load(intent.getSerializableExtra("note_id") as Long?)
        val titleUpdater = NoteFieldUpdater(this, 0)
        val contentUpdater = NoteFieldUpdater(this, 1)
        setContent {
            MaterialTheme {
                val state by viewModel.state.collectAsState()
                val askToSave = remember { mutableStateOf(false) }
                if (askToSave.value) {
                    AlertDialog(
                        onDismissRequest = { askToSave.value = false },
                        text = { Text(stringResource(R.string.notes_save_changes)) },
                        confirmButton = { TextButton(onClick = { close() }) { Text(stringResource(R.string.notes_save)) } },
                        dismissButton = { TextButton(onClick = { finish() }) { Text(stringResource(R.string.notes_discard)) } },
                    )
                }
                Scaffold(topBar = {
                    TopAppBar(
                        title = { Text(stringResource(R.string.notes_edit_title)) },
                        navigationIcon = {
                            IconButton(onClick = NoteEditCloseAction(this, askToSave)) { Icon(Icons.Filled.Close, stringResource(R.string.notes_close)) }
                        },
                        actions = {
                            IconButton(onClick = { toggleEditMode() }) {
                                if (state.editMode) Icon(Icons.Filled.Done, stringResource(R.string.notes_save))
                                else Icon(Icons.Filled.Edit, stringResource(R.string.notes_edit))
                            }
                            IconButton(onClick = { viewModel.delete { finish() } }) {
                                Icon(Icons.Filled.Delete, stringResource(R.string.notes_delete))
                            }
                        },
                    )
                }) { padding ->
                    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
                        OutlinedTextField(
                            value = state.title, onValueChange = { titleUpdater.invoke(it) }, readOnly = !state.editMode,
                            label = { Text(stringResource(R.string.notes_title_hint)) }, singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        OutlinedTextField(
                            value = state.content, onValueChange = { contentUpdater.invoke(it) }, readOnly = !state.editMode,
                            label = { Text(stringResource(R.string.notes_content_hint)) },
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).weight(1f),
                        )
                    }
                }
            }
        }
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
