/*
 * Declares a Room database with no entity tables. Its open delegate only creates and stamps Room's
 * master table, schema validation always passes, and the invalidation tracker watches no tables.
 * The DAO is reached through dao(), which reads daoLazy.
 */
package com.ralvolia.feature.search2.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import easy.launcher.Search2DaoImpl

/**
 * The second search screen's Room database, in the generated style of Room 2.7. No file names a
 * table of it, so its schema holds none; its DAO is made on first use (DispatchingTask 0).
 */
@Suppress("ClassName")
class Search2Database_Impl : RoomDatabase() {
  @Suppress("UNCHECKED_CAST")
  @JvmField
  val daoLazy: Lazy<Search2DaoImpl> = lazy(easy.launcher.DispatchingTask(this, 0) as () -> Search2DaoImpl)

  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf())

  /**
   * This is schema version 1. The same hash is passed as both the identity hash and the legacy
   * hash.
   */
  override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
    override fun createAllTables(connection: SQLiteConnection) {
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE overwrites any hash stored earlier in row 42, so creating the tables
      // again leaves a single row.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }
    override fun dropAllTables(connection: SQLiteConnection) {}
    override fun onCreate(connection: SQLiteConnection) {}
    // Opening does nothing except start the invalidation tracker on the connection.
    override fun onOpen(connection: SQLiteConnection) { internalInitInvalidationTracker(connection) }
    override fun onPreMigrate(connection: SQLiteConnection) {}
    override fun onPostMigrate(connection: SQLiteConnection) {}
    // Validation always succeeds: with no tables, there is nothing to compare.
    override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
  }

  override fun clearAllTables() {
    super.performClear(false)
  }

  /**
   * The first call builds the DAO, and every later call returns that same instance.
   */
  fun dao(): Search2DaoImpl = daoLazy.value

  private companion object {
    const val IDENTITY_HASH = "0b6f1d9c3e5a7f2b4d8c6e0a1f3b5d7c"
  }
}
