package com.ralvolia.feature.notes.ui

import androidx.compose.runtime.MutableState
import easy.launcher.NoteRecord

/**
 * The notes list's display-mode button (NotesAppBarContent 1): switches [displayMode] between the
 * list and the grid. The note and the second state come with it; it reads neither.
 */
class NotesListMenuAction(
    @Suppress("UNUSED_PARAMETER") activity: EetNotesListActivity,
    @Suppress("UNUSED_PARAMETER") note: NoteRecord?,
    private val displayMode: MutableState<EetNotesListActivity.DisplayMode>,
    @Suppress("UNUSED_PARAMETER") secondState: MutableState<*>?,
) : Function0<Unit> {
    override fun invoke() {
        displayMode.value = if (displayMode.value == EetNotesListActivity.DisplayMode.LIST) {
            EetNotesListActivity.DisplayMode.GRID
        } else {
            EetNotesListActivity.DisplayMode.LIST
        }
    }
}
