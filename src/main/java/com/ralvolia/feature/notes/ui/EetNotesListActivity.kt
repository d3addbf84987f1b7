/*
 * Notes list screen. It collects the view model's sorted notes and shows each one as a card in a
 * two-column staggered grid, whose per-note span follows the display mode chosen in the app bar.
 * The sort menu writes the order into the view model's sortBy flow, which re-sorts the list, and
 * into a local state that marks the chosen item. Tapping a card or the plus button starts
 * EetNoteEditActivity, with the note's id or with none.
 */
package com.ralvolia.feature.notes.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import easy.launcher.BaseActivity
import easy.launcher.ComposeContentLambda
import easy.launcher.DisplayModeFilter
import easy.launcher.NoteRecord
import easy.launcher.NotesAppBarContent
import easy.launcher.NotesListViewModel
import easy.launcher.R
import easy.launcher.ScreenContentLambda
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The saved notes as a list or a grid, in the chosen order; a note opens in the editor, the plus
 * button starts a new one.
 */
class EetNotesListActivity : BaseActivity() {
    /**
     * The mode is held only in remembered Compose state, so it goes back to LIST whenever the
     * activity is recreated.
     */
    enum class DisplayMode { LIST, GRID }

    /**
     * Resolved through Koin, where NotesModule binds NotesListViewModel to NoteViewModel.
     * NotesSortMenuItems reaches the same instance through this field.
     */
    @JvmField val viewModelLazy: Lazy<NotesListViewModel> = viewModel<NotesListViewModel>()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModelLazy.value
        setContent {
            MaterialTheme {
                val notes by viewModel.notes.collectAsState()
                // Seeded once from the view model. The view model outlives a recreated activity,
                // so the menu's mark starts on the order that is actually in use.
                val sortOrder = remember { mutableStateOf(viewModel.sortBy.value) }
                val displayMode = remember { mutableStateOf(DisplayMode.LIST) }
                // Opened by the more button. This state is passed, with sortOrder, to
                // ScreenContentLambda, which builds that button's content.
                val menuOpen = remember { mutableStateOf(false) }
                Scaffold(
                    topBar = {
                        TopAppBar(title = { Text(stringResource(R.string.notes_title)) }, actions = {
                            // The display-mode button (NotesAppBarContent 1).
                            (composableLambdaInstance(-1407754446, true, NotesAppBarContent(this@EetNotesListActivity, null, displayMode, null)) as @Composable () -> Unit)()
                            // The more button holds the sort menu (ScreenContentLambda 3).
                            IconButton(
                                onClick = { menuOpen.value = true },
                                content = composableLambdaInstance(-1210870113, true, ScreenContentLambda(menuOpen, this@EetNotesListActivity, sortOrder)) as @Composable () -> Unit,
                            )
                        })
                    },
                    floatingActionButton = {
                        FloatingActionButton(onClick = { openNote(null) }) { Icon(Icons.Filled.Add, stringResource(R.string.notes_new)) }
                    },
                ) { padding ->
                    val span = DisplayModeFilter(displayMode.value, 0)
                    // Both display modes use this same grid with two fixed columns; only the span
                    // computed for each note from the mode can differ.
                    LazyVerticalStaggeredGrid(
                        columns = StaggeredGridCells.Fixed(2), contentPadding = PaddingValues(8.dp), modifier = Modifier.padding(padding),
                    ) {
                        // Keying by note id keeps each card's identity when a re-sort moves it.
                        // The result of DisplayModeFilter is cast to the grid's span type.
                        items(notes, key = { it.id }, span = { span.invoke(it) as StaggeredGridItemSpan }) { note ->
                            Card(Modifier.padding(4.dp).fillMaxWidth().clickable { openNote(note) }) {
                                Column(Modifier.padding(12.dp)) {
                                    // The title takes one line and the text up to three, each cut
                                    // with an ellipsis, so long notes keep their cards short.
                                    Text(note.value, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                    Text(note.content, maxLines = 3, overflow = TextOverflow.Ellipsis)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Opens the editor on [note], or on a new note when it is null. */
    fun openNote(note: NoteRecord?) {
        // A new note passes a null Long as note_id, stored as a Serializable extra, which the
        // editor reads back as no id.
        startActivity(Intent(this, EetNoteEditActivity::class.java).putExtra("note_id", note?.id))
    }

    companion object {
        @JvmField val stable = 0
    }
}

/** The sort menu's items (MenuItemsLambda 2): an order sorts the list and closes the menu. */
@Composable
fun NotesSortMenuItems(activity: EetNotesListActivity, selection: MutableState<*>, expanded: MutableState<*>) {
    // The items follow SortBy's declaration order: modified, created, title. A click first sets
    // the view model's order, which re-sorts the notes, then moves the radio mark through
    // selection and closes the menu through expanded.
    EetNotesListViewModel.SortBy.entries.forEach { order ->
        DropdownMenuItem(
            text = { Text(stringResource(sortLabel(order))) },
            // The filled radio icon for the chosen order, the empty one for the others (ComposeContentLambda's default branch).
            leadingIcon = { ComposeContentLambda(13, order, selection.value).invoke(currentComposer, 0) },
            onClick = {
                activity.viewModelLazy.value.sortBy.value = order
                @Suppress("UNCHECKED_CAST")
                (selection as MutableState<Any?>).value = order
                @Suppress("UNCHECKED_CAST")
                (expanded as MutableState<Boolean>).value = false
            },
        )
    }
}

/**
 * The when has no else branch, so adding a SortBy value fails to compile until it gets a label
 * here.
 */
private fun sortLabel(order: EetNotesListViewModel.SortBy): Int = when (order) {
    EetNotesListViewModel.SortBy.MODIFIED -> R.string.notes_sort_modified
    EetNotesListViewModel.SortBy.CREATED -> R.string.notes_sort_created
    EetNotesListViewModel.SortBy.TITLE -> R.string.notes_sort_title
}
