/*
 * Reads and writes BarcodeRecord rows through Room's connection API. Writes go through two entity
 * adapters run by performSuspending on a writable connection inside a transaction. Reads share the
 * private read helper, which maps columns by name. The two read methods return flows registered on
 * the barcodes table, so Room runs the query again and emits a fresh value whenever a write
 * invalidates that table, including the inserts and deletes made here.
 */
package easy.launcher

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room access to the "barcodes" table, in the generated style of Room 2.7. The type is stored by
 * its enum name.
 */
@Suppress("RedundantVisibilityModifier")
class BarcodeDao(@JvmField val database: RoomDatabase) {
  /**
   * INSERT OR REPLACE makes a record whose id matches an existing row overwrite that row.
   * nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id. For example, a
   * record with id 0 gets a new row, and one with id 7 replaces row 7.
   */
  private val insertAdapter: EntityInsertAdapter<BarcodeRecord> = object : EntityInsertAdapter<BarcodeRecord>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `barcodes` (`id`,`source`,`type`,`text`,`format`,`primaryOption`,`secondaryOption`,`created`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    // Positions 1 to 8 must follow the column list in createQuery exactly.
    protected override fun bind(statement: SQLiteStatement, entity: BarcodeRecord) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.source.toLong())
      val _type = entity.type
      // A null type is stored as SQL NULL, otherwise as its enum name. read turns the name back
      // with valueOf, which throws for a name that no longer matches a BarcodeType constant.
      if (_type == null) statement.bindNull(3) else statement.bindText(3, _type.name)
      statement.bindText(4, entity.text)
      statement.bindText(5, entity.format)
      val _primary = entity.primaryOption
      // Colours are Ints widened to Long. read narrows them back with toInt, so negative ARGB
      // values round-trip unchanged.
      if (_primary == null) statement.bindNull(6) else statement.bindLong(6, _primary.toLong())
      val _secondary = entity.secondaryOption
      if (_secondary == null) statement.bindNull(7) else statement.bindLong(7, _secondary.toLong())
      statement.bindLong(8, entity.created)
    }
  }

  /**
   * Only the id is bound, so every other field of the given record is ignored when deleting.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<BarcodeRecord> = object : EntityDeleteOrUpdateAdapter<BarcodeRecord>() {
    protected override fun createQuery(): String = "DELETE FROM `barcodes` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: BarcodeRecord) {
      statement.bindLong(1, entity.id)
    }
  }

  /** Every code, newest first. */
  public fun getAll(): Flow<List<BarcodeRecord>> =
      createFlow(database, false, arrayOf("barcodes")) { read(it, "SELECT * FROM barcodes ORDER BY created DESC, id DESC", null) }

  /**
   * Emits the matching record, or null when no row has that id. A new value follows any change to
   * the barcodes table, not only changes to this row.
   */
  public fun get(id: Long): Flow<BarcodeRecord?> =
      createFlow(database, false, arrayOf("barcodes")) { read(it, "SELECT * FROM barcodes WHERE id = ?", id).firstOrNull() }

  /** Saves the code and returns its row id. */
  public suspend fun insert(barcode: BarcodeRecord): Long = performSuspending(database, false, true) {
    // Returns the row id SQLite used: a new one for id 0, or the given id when a row was replaced.
    insertAdapter.insertAndReturnId(it, barcode)
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has that id.
   */
  public suspend fun delete(barcode: BarcodeRecord): Int = performSuspending(database, false, true) {
    deleteAdapter.handle(it, barcode)
  }

  /**
   * Runs sql on the given connection and maps each row to a BarcodeRecord. A non-null id is bound
   * to the first placeholder, so a query without one must be given null.
   */
  private fun read(connection: SQLiteConnection, sql: String, id: Long?): List<BarcodeRecord> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      if (id != null) _stmt.bindLong(1, id)
      // Columns are found by name, so the results of SELECT * can be read whatever the column
      // order. A missing column throws.
      val _id = getColumnIndexOrThrow(_stmt, "id")
      val _source = getColumnIndexOrThrow(_stmt, "source")
      val _type = getColumnIndexOrThrow(_stmt, "type")
      val _text = getColumnIndexOrThrow(_stmt, "text")
      val _format = getColumnIndexOrThrow(_stmt, "format")
      val _primary = getColumnIndexOrThrow(_stmt, "primaryOption")
      val _secondary = getColumnIndexOrThrow(_stmt, "secondaryOption")
      val _created = getColumnIndexOrThrow(_stmt, "created")
      val _result: MutableList<BarcodeRecord> = mutableListOf()
      while (_stmt.step()) {
        _result.add(BarcodeRecord(
            _stmt.getLong(_id),
            _stmt.getLong(_source).toInt(),
            if (_stmt.isNull(_type)) null else BarcodeType.valueOf(_stmt.getText(_type)),
            _stmt.getText(_text),
            _stmt.getText(_format),
            if (_stmt.isNull(_primary)) null else _stmt.getLong(_primary).toInt(),
            if (_stmt.isNull(_secondary)) null else _stmt.getLong(_secondary).toInt(),
            _stmt.getLong(_created),
        ))
      }
      return _result
    } finally {
      // Closing in finally releases the statement even when a row fails to map.
      _stmt.close()
    }
  }
}
