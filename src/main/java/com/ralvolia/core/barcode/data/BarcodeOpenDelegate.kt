/*
 * Room calls this delegate when it opens the file: createAllTables builds barcodes and records the
 * identity hash, onOpen starts invalidation tracking, and onValidateSchema checks the live table.
 * The hash given to the constructor must match the stored row, or the open fails.
 */
package com.ralvolia.core.barcode.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, validates and opens the barcodes schema (version 1), in the generated style of Room 2.7.
 */
class BarcodeOpenDelegate(private val database: BarcodeDatabase_Impl) :
    RoomOpenDelegate(1, "8b7b3a1b7cb70641aa708da3cd560a02", "8b7b3a1b7cb70641aa708da3cd560a02") {
  public override fun createAllTables(connection: SQLiteConnection) {
    // IF NOT EXISTS makes a repeat call harmless, and AUTOINCREMENT never reuses the id of a
    // deleted row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `barcodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source` INTEGER NOT NULL, `type` TEXT, `text` TEXT NOT NULL, `format` TEXT NOT NULL, `primaryOption` INTEGER, `secondaryOption` INTEGER, `created` INTEGER NOT NULL)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps one row at id 42, so a repeat overwrites the hash instead of adding
    // a row.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b7b3a1b7cb70641aa708da3cd560a02')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    // Only barcodes is dropped; room_master_table stays for createAllTables to overwrite.
    connection.execSQL("DROP TABLE IF EXISTS `barcodes`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    // Removes FTS sync triggers before any migration runs.
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The arguments are name, SQL type, not-null, primary-key position and default; id is key
    // column 1 and every other column is 0.
    _columns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("source", TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("format", TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("primaryOption", TableInfo.Column("primaryOption", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("secondaryOption", TableInfo.Column("secondaryOption", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columns.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The empty sets mean no foreign keys and no indices are expected.
    val _info = TableInfo("barcodes", _columns, mutableSetOf(), mutableSetOf())
    val _existing: TableInfo = TableInfo.read(connection, "barcodes")
    // A difference in any column's type, nullability or key position fails validation, and the
    // message shows both tables.
    if (!_info.equals(_existing)) {
      return RoomOpenDelegate.ValidationResult(false, "barcodes(easy.launcher.BarcodeRecord).\n Expected:\n" + _info + "\n Found:\n" + _existing)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
