package com.ralvolia.feature.mru.database

import androidx.room.RoomDatabase
import com.ralvolia.feature.mru.database.dao.MruDao

/**
 * Room database of the most-used apps; its only table is "mru".
 */
abstract class MruDatabase : RoomDatabase() {
    abstract fun mruDao(): MruDao
}
