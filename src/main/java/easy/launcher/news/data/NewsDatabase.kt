/*
 * Declares the news.db DAO and the step from version 1 to version 2.
 */
package easy.launcher.news.data

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import easy.launcher.NewsDao

/**
 * news.db. Version 2 added the blocked_sources table.
 */
abstract class NewsDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao

    companion object {
        /**
         * The migration runs the same CREATE statement that a fresh database uses, so a migrated
         * blocked_sources table passes the same schema check.
         */
        @JvmField
        val migration: Migration = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                connection.execSQL(NewsDatabaseOpenDelegate.CREATE_BLOCKED_SOURCES)
            }
        }
    }
}
