/*
 * Combines the DAO's notes with the chosen order into a sorted, eagerly shared list, which stays
 * empty until the first database emission.
 */
package com.ralvolia.feature.notes.ui

import androidx.lifecycle.viewModelScope
import easy.launcher.NoteDao
import easy.launcher.NoteRecord
import easy.launcher.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The saved notes in the order the user picked.
 */
open class EetNotesListViewModel(@JvmField val repository: NoteDao) : ViewModelBase() {
    enum class SortBy { MODIFIED, CREATED, TITLE }

    @JvmField val sortBy = MutableStateFlow(SortBy.MODIFIED)

    /**
     * A change to either input re-sorts the list: dates newest first, titles ascending ignoring
     * case, so "beta", "Alpha" becomes "Alpha", "beta". Ties keep the DAO's order, since these
     * sorts are stable.
     */
    @JvmField val notes: StateFlow<List<NoteRecord>> = combine(repository.getAll(), sortBy) { notes, order ->
        when (order) {
            SortBy.MODIFIED -> notes.sortedByDescending { it.modified }
            SortBy.CREATED -> notes.sortedByDescending { it.created }
            SortBy.TITLE -> notes.sortedBy { it.value.lowercase() }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
