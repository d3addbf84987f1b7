package com.ralvolia.feature.notes.db

import androidx.room.RoomDatabase
import easy.launcher.NoteDao

/**
 * Room database of the notes feature, stored as "feat-notes".
 */
abstract class NoteDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
}
