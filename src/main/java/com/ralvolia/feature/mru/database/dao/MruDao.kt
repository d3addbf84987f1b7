package com.ralvolia.feature.mru.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ralvolia.feature.mru.database.MruEntry

/**
 * Room access to the "mru" table, in the generated style of Room 2.7.
 */
@Suppress("RedundantVisibilityModifier")
class MruDao(@JvmField val database: RoomDatabase) {
  /** Adds the component with one launch, or counts one more launch of it. */
  public suspend fun insertOrIncrement(componentName: String, now: Long): Unit =
      performSuspending(database, false, true) { _connection ->
    insertDefaults(_connection, listOf(componentName), now)
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE mru SET launch_count = launch_count + 1, last_launched = ? WHERE component_name = ?")
    try {
      _stmt.bindLong(1, now)
      _stmt.bindText(2, componentName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /** Records a launch seen outside the launcher: the time moves forward, the count stays. */
  public suspend fun touch(componentName: String, time: Long): Unit =
      performSuspending(database, false, true) { _connection ->
    insertDefaults(_connection, listOf(componentName), time)
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE mru SET last_launched = MAX(last_launched, ?) WHERE component_name = ?")
    try {
      _stmt.bindLong(1, time)
      _stmt.bindText(2, componentName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /** Adds the components that are not in the table yet, each with no launches. */
  public suspend fun insertDefaults(componentNames: List<String>, now: Long): Unit =
      performSuspending(database, false, true) { _connection -> insertDefaults(_connection, componentNames, now) }

  companion object {
    @JvmStatic
    public fun insertDefaults(connection: SQLiteConnection, componentNames: List<String>, now: Long) {
      val _stmt: SQLiteStatement = connection.prepare("INSERT OR IGNORE INTO mru (component_name, launch_count, last_launched) VALUES (?, 0, ?)")
      try {
        // Earlier entries get later times, so the first default is the most recent one.
        componentNames.forEachIndexed { index, name ->
          _stmt.reset()
          _stmt.bindText(1, name)
          _stmt.bindLong(2, now - index)
          _stmt.step()
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /** The most launched components, ties broken by the latest launch. */
  public suspend fun getTopApps(limit: Int): List<MruEntry> =
      performSuspending(database, true, false) { _connection ->
    read(_connection, "SELECT * FROM mru ORDER BY launch_count DESC, last_launched DESC LIMIT ?", limit)
  }

  /** The most recently launched components. */
  public fun getRecentApps(limit: Int): List<MruEntry> =
      performBlocking(database, true, false) { _connection ->
    read(_connection, "SELECT * FROM mru ORDER BY last_launched DESC LIMIT ?", limit)
  }

  public suspend fun delete(componentName: String): Unit =
      performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM mru WHERE component_name = ?")
    try {
      _stmt.bindText(1, componentName)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /** Starts a new day: every launch count goes back to zero, the entries and their times stay. */
  public suspend fun resetLaunchCounts(): Unit =
      performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE mru SET launch_count = 0")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public suspend fun count(): Int = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM mru")
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  private fun read(connection: SQLiteConnection, sql: String, limit: Int): List<MruEntry> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      _stmt.bindLong(1, limit.toLong())
      val _cursorIndexOfComponentName: Int = getColumnIndexOrThrow(_stmt, "component_name")
      val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_stmt, "launch_count")
      val _cursorIndexOfLastLaunched: Int = getColumnIndexOrThrow(_stmt, "last_launched")
      val _result: MutableList<MruEntry> = mutableListOf()
      while (_stmt.step()) {
        _result.add(MruEntry(_stmt.getText(_cursorIndexOfComponentName),
            _stmt.getLong(_cursorIndexOfLaunchCount).toInt(), _stmt.getLong(_cursorIndexOfLastLaunched)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
