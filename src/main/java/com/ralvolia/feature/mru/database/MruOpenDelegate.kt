/*
 * Room open delegate for the MRU database at version 1. It creates the mru table and stamps the
 * identity hash in room_master_table. It starts the database's invalidation tracker on each open
 * and checks that the live mru table still has the three expected columns before use.
 */
package com.ralvolia.feature.mru.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, validates and opens the "mru" schema (version 1), in the generated style of Room 2.7.
 */
class MruOpenDelegate(private val database: MruDatabase_Impl) :
    RoomOpenDelegate(1, "5def1f2b311b1befa416e76992738b79", "5def1f2b311b1befa416e76992738b79") {
  public override fun createAllTables(connection: SQLiteConnection) {
    // component_name is the primary key, so each component has at most one row; MruDao's INSERT OR
    // IGNORE relies on this to skip components already present.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `mru` (`component_name` TEXT NOT NULL, `launch_count` INTEGER NOT NULL, `last_launched` INTEGER NOT NULL, PRIMARY KEY(`component_name`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The hash must equal the one passed to the constructor, because Room compares the stored
    // value on later opens.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5def1f2b311b1befa416e76992738b79')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `mru`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Goes through MruDatabase_Impl so that the tracker sees changes to mru.
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Any difference in column name, type, nullability or key position fails the open, with a
   * message naming the table and MruEntry.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsMru: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsMru.put("component_name", TableInfo.Column("component_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsMru.put("launch_count", TableInfo.Column("launch_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsMru.put("last_launched", TableInfo.Column("last_launched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _infoMru = TableInfo("mru", _columnsMru, mutableSetOf(), mutableSetOf())
    val _existingMru: TableInfo = TableInfo.read(connection, "mru")
    if (!_infoMru.equals(_existingMru)) {
      return RoomOpenDelegate.ValidationResult(false, "mru(com.ralvolia.feature.mru.database.MruEntry).\n Expected:\n" + _infoMru + "\n Found:\n" + _existingMru)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
