/*
 * Room's create, open and validation hooks for the single notes table at schema version 1. The
 * identity hash passed to the constructor is the same one stored in room_master_table, which lets
 * Room tell whether an existing file matches this schema.
 */
package com.ralvolia.feature.notes.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, validates and opens the notes schema (version 1), in the generated style of Room 2.7.
 */
class NoteOpenDelegate(private val database: NoteDatabase_Impl) :
    RoomOpenDelegate(1, "5d165b8dbfb2af31c7537e0f9563f4e9", "5d165b8dbfb2af31c7537e0f9563f4e9") {
  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `content` TEXT NOT NULL, `created` INTEGER NOT NULL, `modified` INTEGER NOT NULL)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps a single master row, id 42, holding the identity hash.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d165b8dbfb2af31c7537e0f9563f4e9')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    // Only the notes table is dropped. The destructive migration fallback set in NotesModule then
    // rebuilds it through createAllTables.
    connection.execSQL("DROP TABLE IF EXISTS `notes`")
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
    _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("modified", TableInfo.Column("modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _info = TableInfo("notes", _columns, mutableSetOf(), mutableSetOf())
    // The columns must match exactly: id is the only primary key column (position 1), and all five
    // columns are NOT NULL, with no defaults, foreign keys or indices. A nullable column in the
    // file, for example, fails the check, and the message lists the expected and found tables.
    val _existing: TableInfo = TableInfo.read(connection, "notes")
    if (!_info.equals(_existing)) {
      return RoomOpenDelegate.ValidationResult(false, "notes(easy.launcher.NoteRecord).\n Expected:\n" + _info + "\n Found:\n" + _existing)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
