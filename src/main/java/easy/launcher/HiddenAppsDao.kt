/*
 * Reads and writes the hidden_apps table through Room's connection API. getAll returns a flow that
 * runs readAll again whenever the table changes. Each suspend method prepares one statement on the
 * connection Room supplies and closes it in finally. insert and delete reuse that one statement
 * for the whole list, resetting and rebinding it for each package name.
 */
package easy.launcher

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the "hidden_apps" table, in the generated style of Room 2.7.
 */
@Suppress("RedundantVisibilityModifier")
class HiddenAppsDao(@JvmField val database: RoomDatabase) {
  public fun getAll(): Flow<List<HiddenApp>> =
      createFlow(database, false, arrayOf("hidden_apps"), ::readAll)

  public suspend fun findByPackageName(packageName: String): HiddenApp? =
      performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM hidden_apps WHERE packageName = ? LIMIT 1")
    try {
      _stmt.bindText(1, packageName)
      // Only the first row is read, matching LIMIT 1, and a query with no rows gives null.
      if (_stmt.step()) HiddenApp(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "packageName"))) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs as a write inside a transaction. With OR IGNORE, a row that breaks a table constraint is
   * skipped instead of failing the whole list.
   */
  public suspend fun insert(packageNames: List<String>): Unit =
      performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("INSERT OR IGNORE INTO `hidden_apps` (`id`,`packageName`) VALUES (nullif(?, 0),?)")
    try {
      for (packageName in packageNames) {
        _stmt.reset()
        // Binding 0 makes nullif yield NULL, so SQLite assigns a fresh id to each row.
        _stmt.bindLong(1, 0)
        _stmt.bindText(2, packageName)
        _stmt.step()
      }
    } finally {
      _stmt.close()
    }
  }

  public suspend fun delete(packageNames: List<String>): Unit =
      performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM hidden_apps WHERE packageName = ?")
    try {
      for (packageName in packageNames) {
        _stmt.reset()
        _stmt.bindText(1, packageName)
        _stmt.step()
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Column indexes are looked up once, before the loop, and an empty table gives an empty list.
   */
  public fun readAll(connection: SQLiteConnection): List<HiddenApp> {
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM hidden_apps")
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _result: MutableList<HiddenApp> = mutableListOf()
      while (_stmt.step()) {
        _result.add(HiddenApp(_stmt.getLong(_cursorIndexOfId), _stmt.getText(_cursorIndexOfPackageName)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
