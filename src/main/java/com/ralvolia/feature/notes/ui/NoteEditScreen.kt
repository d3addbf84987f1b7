package com.ralvolia.feature.notes.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.EditorState
import easy.launcher.NoteFieldUpdater
import easy.launcher.NotesAppBarContent
import easy.launcher.R

/*
 * The note editor's parts, laid out by NoteEditContent: the title, the close button, the actions
 * and the fields.
 */

@Composable
fun NoteEditTitle() {
    Text(stringResource(R.string.notes_edit_title))
}

/**
 * The pencil makes the fields editable, the tick leaves edit mode and saves; the more button opens
 * the menu (NotesAppBarContent 0).
 */
@Composable
fun NoteEditActions(activity: EetNoteEditActivity, state: State<EditorState>) {
    IconButton(onClick = { activity.toggleEditMode() }) {
        if (state.value.editMode) Icon(Icons.Filled.Done, stringResource(R.string.notes_save))
        else Icon(Icons.Filled.Edit, stringResource(R.string.notes_edit))
    }
    val menuOpen = remember { mutableStateOf(false) }
    IconButton(
        onClick = { menuOpen.value = true },
        content = composableLambdaInstance(-1551530009, true, NotesAppBarContent(activity, menuOpen, null, null)) as @Composable () -> Unit,
    )
}

/** The more menu's items: Delete deletes the note and closes the editor. */
@Composable
fun NoteEditMenuItems(activity: EetNoteEditActivity, expanded: MutableState<*>) {
    DropdownMenuItem(
        text = { Text(stringResource(R.string.notes_delete)) },
        leadingIcon = { Icon(Icons.Filled.Delete, null) },
        onClick = {
            @Suppress("UNCHECKED_CAST")
            (expanded as MutableState<Boolean>).value = false
            EetNoteEditActivity.getViewModel(activity).delete { activity.finish() }
        },
    )
}

/**
 * The title and text fields (read-only outside edit mode), and the question whether to save
 * unsaved changes while askToSave holds.
 */
@Composable
fun NoteEditFields(padding: PaddingValues, activity: EetNoteEditActivity, state: State<EditorState>, askToSave: MutableState<Boolean>) {
    if (askToSave.value) {
        AlertDialog(
            onDismissRequest = { askToSave.value = false },
            text = { Text(stringResource(R.string.notes_save_changes)) },
            confirmButton = { TextButton(onClick = { activity.close() }) { Text(stringResource(R.string.notes_save)) } },
            dismissButton = { TextButton(onClick = { activity.finish() }) { Text(stringResource(R.string.notes_discard)) } },
        )
    }
    val editor = state.value
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        OutlinedTextField(
            value = editor.title, onValueChange = { NoteFieldUpdater(activity, 0).invoke(it) }, readOnly = !editor.editMode,
            label = { Text(stringResource(R.string.notes_title_hint)) }, singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = editor.content, onValueChange = { NoteFieldUpdater(activity, 1).invoke(it) }, readOnly = !editor.editMode,
            label = { Text(stringResource(R.string.notes_content_hint)) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).weight(1f),
        )
    }
}

/**
 * The editor's app bar colours: the scheme's primary colour behind, on-primary for the title and
 * icons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun noteTopAppBarColors(scheme: ColorScheme): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    containerColor = scheme.primary,
    navigationIconContentColor = scheme.onPrimary,
    titleContentColor = scheme.onPrimary,
    actionIconContentColor = scheme.onPrimary,
)

/**
 * Scaffold for the lowered editor (whose Java can't call its mangled name): a top bar and the
 * content, the other slots as the lowered call leaves them (none, default colours and insets).
 */
@Composable
fun NoteEditScaffold(
    modifier: Modifier?,
    topBar: @Composable () -> Unit,
    @Suppress("UNUSED_PARAMETER") bottomBar: (@Composable () -> Unit)?,
    @Suppress("UNUSED_PARAMETER") snackbarHost: (@Composable () -> Unit)?,
    @Suppress("UNUSED_PARAMETER") floatingActionButton: (@Composable () -> Unit)?,
    @Suppress("UNUSED_PARAMETER") floatingActionButtonPosition: Int,
    @Suppress("UNUSED_PARAMETER") containerColor: Long,
    @Suppress("UNUSED_PARAMETER") contentColor: Long,
    contentWindowInsets: WindowInsets?,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = topBar,
        contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
        content = content,
    )
}
