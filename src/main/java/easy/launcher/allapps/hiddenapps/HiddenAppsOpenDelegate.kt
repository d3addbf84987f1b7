/*
 * Room consults this delegate when opening the hidden apps database. createAllTables lays down the
 * schema in a new file, onOpen hands the connection to the database's invalidation tracker, and
 * onValidateSchema compares the expected table with the one on disk. The identity hash given to
 * the superclass is the same string written into room_master_table, so Room can tell whether the
 * file matches this schema. dropAllTables removes only hidden_apps.
 */
package easy.launcher.allapps.hiddenapps

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, validates and opens the hidden_apps schema (version 1), in the generated style of
 * Room 2.7.
 */
class HiddenAppsOpenDelegate(private val database: HiddenAppsDatabase_Impl) :
    RoomOpenDelegate(1, "8be268859c38e32421d387102f6bb8ca", "8be268859c38e32421d387102f6bb8ca") {
  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `hidden_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL)")
    // The unique index keeps each package name to at most one row; inserting the same name a
    // second time violates it.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hidden_apps_packageName` ON `hidden_apps` (`packageName`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8be268859c38e32421d387102f6bb8ca')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `hidden_apps`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsHiddenApps: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The fourth argument is the primary key position: 1 for id, and 0 for packageName, which is
    // not part of the key.
    _columnsHiddenApps.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsHiddenApps.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _indicesHiddenApps: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesHiddenApps.add(TableInfo.Index("index_hidden_apps_packageName", true, listOf("packageName"), listOf("ASC")))
    val _infoHiddenApps = TableInfo("hidden_apps", _columnsHiddenApps, mutableSetOf(), _indicesHiddenApps)
    val _existingHiddenApps: TableInfo = TableInfo.read(connection, "hidden_apps")
    // Any difference in columns, types, nullability or the index fails validation, with the
    // expected and found shapes in the message.
    if (!_infoHiddenApps.equals(_existingHiddenApps)) {
      return RoomOpenDelegate.ValidationResult(false, "hidden_apps(easy.launcher.HiddenApp).\n Expected:\n" + _infoHiddenApps + "\n Found:\n" + _existingHiddenApps)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
