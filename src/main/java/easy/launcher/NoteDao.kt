/*
 * Reads and writes Room's notes table with explicit SQL. Two adapters hold the insert-or-replace
 * and delete statements and bind a NoteRecord's fields. The public methods run them inside Room's
 * suspending helpers. Reads share readNotes, which prepares a query, binds an optional id and maps
 * each row to a NoteRecord. getAll returns a Flow that Room runs again whenever the notes table
 * changes.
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
 * Room access to the "notes" table, in the generated style of Room 2.7.
 */
@Suppress("RedundantVisibilityModifier")
class NoteDao(@JvmField val database: RoomDatabase) {
  private val upsertAdapter: EntityInsertAdapter<NoteRecord> = object : EntityInsertAdapter<NoteRecord>() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any other id
    // replaces the row that has it; for example, id 7 overwrites note 7 entirely.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `notes` (`id`,`value`,`content`,`created`,`modified`) VALUES (nullif(?, 0),?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NoteRecord) {
      // Bind positions follow the column list in the query: 1 id, 2 value, 3 content, 4 created, 5
      // modified.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.value)
      statement.bindText(3, entity.content)
      statement.bindLong(4, entity.created)
      statement.bindLong(5, entity.modified)
    }
  }

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<NoteRecord> = object : EntityDeleteOrUpdateAdapter<NoteRecord>() {
    protected override fun createQuery(): String = "DELETE FROM `notes` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NoteRecord) {
      statement.bindLong(1, entity.id)
    }
  }

  /** Every note, most recently changed first. */
  public fun getAll(): Flow<List<NoteRecord>> =
      createFlow(database, false, arrayOf("notes")) { readNotes(it, "SELECT * FROM notes ORDER BY modified DESC", null) }

  /**
   * The flags mark this as a read outside a transaction. An id with no row gives null.
   */
  public suspend fun get(id: Long): NoteRecord? = performSuspending(database, true, false) {
    readNotes(it, "SELECT * FROM notes WHERE id = ?", id).firstOrNull()
  }

  /** Inserts the note, or replaces the one with its id; returns the row id. */
  public suspend fun upsert(note: NoteRecord): Long = performSuspending(database, false, true) {
    // When 0 was passed, the returned value is the id SQLite just assigned.
    upsertAdapter.insertAndReturnId(it, note)
  }

  public suspend fun delete(note: NoteRecord): Int = performSuspending(database, false, true) {
    // Returns the number of rows removed: 1 for an existing id, 0 when none matched.
    deleteAdapter.handle(it, note)
  }

  private fun readNotes(connection: SQLiteConnection, sql: String, id: Long?): List<NoteRecord> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
      // Only the single-note query has a placeholder, so getAll passes null and nothing is bound.
      if (id != null) _stmt.bindLong(1, id)
      // Columns are found by name, so SELECT * may list them in any order; a missing column
      // throws.
      val _id = getColumnIndexOrThrow(_stmt, "id")
      val _value = getColumnIndexOrThrow(_stmt, "value")
      val _content = getColumnIndexOrThrow(_stmt, "content")
      val _created = getColumnIndexOrThrow(_stmt, "created")
      val _modified = getColumnIndexOrThrow(_stmt, "modified")
      val _result: MutableList<NoteRecord> = mutableListOf()
      while (_stmt.step()) {
        _result.add(NoteRecord(_stmt.getLong(_id), _stmt.getText(_value), _stmt.getText(_content),
            _stmt.getLong(_created), _stmt.getLong(_modified)))
      }
      return _result
    } finally {
      // Closing in finally frees the statement even when binding or stepping throws.
      _stmt.close()
    }
  }
}
