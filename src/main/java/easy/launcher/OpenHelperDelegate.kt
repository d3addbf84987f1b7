/*
 * Tells Room how to build, drop, open and check the single cpa_install table of a version-1
 * database. createAllTables creates the table and records the identity hash in room_master_table.
 * onOpen starts the database's invalidation tracker on the connection. onValidateSchema compares
 * the table as read from the connection with the columns it expects and reports any difference.
 */
package easy.launcher

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import easy.launcher.cpa.installs.CpaInstallsDatabase_Impl

/**
 * Creates, validates and opens the cpa_install schema (version 1), in the generated style of
 * Room 2.7.
 */
class OpenHelperDelegate(private val database: CpaInstallsDatabase_Impl) :
    RoomOpenDelegate(1, "5f71028bbb38623eb954455a3d396090", "5f71028bbb38623eb954455a3d396090") {
  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `cpa_install` (`id` INTEGER NOT NULL, `click_ms` INTEGER NOT NULL, `install_ms` INTEGER NOT NULL, `package_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // This hash matches the one passed to the superclass, so on later opens Room can tell whether
    // the stored schema is the one this code expects.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f71028bbb38623eb954455a3d396090')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `cpa_install`")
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
    val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Only id has a nonzero primary-key position (1), matching PRIMARY KEY(`id`). The other
    // columns use 0 because they are not part of the key.
    _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("click_ms", TableInfo.Column("click_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("install_ms", TableInfo.Column("install_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _info = TableInfo("cpa_install", _columns, mutableSetOf(), mutableSetOf())
    val _existing: TableInfo = TableInfo.read(connection, "cpa_install")
    // Any difference in a column's name, type, nullability or key position, or any foreign key or
    // index where none are expected, fails validation with both descriptions in the message.
    if (!_info.equals(_existing)) {
      return RoomOpenDelegate.ValidationResult(false, """cpa_install(easy.launcher.CpaInstall).
          | Expected:
          |""".trimMargin() + _info + """
          |
          | Found:
          |""".trimMargin() + _existing)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
