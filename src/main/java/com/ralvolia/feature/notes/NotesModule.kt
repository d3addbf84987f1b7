package com.ralvolia.feature.notes

import android.app.Application
import androidx.room.Room
import com.ralvolia.feature.notes.db.NoteDatabase
import easy.launcher.NoteDao
import easy.launcher.NoteViewModel
import easy.launcher.NotesListViewModel
import easy.launcher.StateHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin definitions of the notes: the "feat-notes" database, its DAO, the editor's view model
 * (StateHolder) and the list's.
 */
@JvmField
val notesModule = module {
    single {
        Room.databaseBuilder(get<Application>(), NoteDatabase::class.java, "feat-notes")
            .fallbackToDestructiveMigration().build()
    }
    single { get<NoteDatabase>().noteDao() }
    viewModel { StateHolder(get<NoteDao>()) }
    viewModel<NotesListViewModel> { NoteViewModel(get<NoteDao>()) }
}
