/*
 * Implements CalculatorHistoryDao on a RoomDatabase. insert writes one CalculatorHistoryEntity
 * inside a write transaction and returns its row id. getAll wraps readAll in a flow registered on
 * calculator_history, so the whole list is read again after each change to that table. readAll is
 * public and works on any connection given to it, running the same query the interface declares.
 */
package easy.launcher

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of CalculatorHistoryDao, in the generated style of Room 2.7.
 */
@Suppress("RedundantVisibilityModifier")
class CalculatorDatabase(@JvmField val database: RoomDatabase) : CalculatorHistoryDao {
  private val insertAdapter: EntityInsertAdapter<CalculatorHistoryEntity> =
      object : EntityInsertAdapter<CalculatorHistoryEntity>() {
    // INSERT OR ABORT makes an id that already exists fail with a constraint error instead of
    // replacing the row. nullif turns the default id 0 into NULL, so SQLite assigns the next
    // AUTOINCREMENT id.
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `calculator_history` (`id`,`firstOperand`,`operation`,`secondOperand`,`result`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)"

    // The bind positions follow the column order in createQuery.
    protected override fun bind(statement: SQLiteStatement, entity: CalculatorHistoryEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.firstOperand)
      statement.bindText(3, entity.operation)
      statement.bindText(4, entity.secondOperand)
      statement.bindText(5, entity.result)
      statement.bindLong(6, entity.timestamp)
    }
  }

  /**
   * readAll runs on each emission, so every change yields a complete new list rather than only the
   * rows that changed.
   */
  public override fun getAll(): Flow<List<CalculatorHistoryEntity>> =
      createFlow(database, false, arrayOf("calculator_history"), ::readAll)

  public override suspend fun insert(entity: CalculatorHistoryEntity): Long =
      performSuspending(database, false, true) { _connection ->
    insertAdapter.insertAndReturnId(_connection, entity)
  }

  /**
   * Reads every row, newest first.
   */
  public fun readAll(connection: SQLiteConnection): List<CalculatorHistoryEntity> {
    // There is no secondary sort key, so rows with equal timestamps come back in no defined order.
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM calculator_history ORDER BY timestamp DESC")
    try {
      // Columns are found by name, and any column missing from the result throws before any row is
      // read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfFirstOperand: Int = getColumnIndexOrThrow(_stmt, "firstOperand")
      val _cursorIndexOfOperation: Int = getColumnIndexOrThrow(_stmt, "operation")
      val _cursorIndexOfSecondOperand: Int = getColumnIndexOrThrow(_stmt, "secondOperand")
      val _cursorIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _result: MutableList<CalculatorHistoryEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(
          CalculatorHistoryEntity(
            _stmt.getLong(_cursorIndexOfId),
            _stmt.getText(_cursorIndexOfFirstOperand),
            _stmt.getText(_cursorIndexOfOperation),
            _stmt.getText(_cursorIndexOfSecondOperand),
            _stmt.getText(_cursorIndexOfResult),
            _stmt.getLong(_cursorIndexOfTimestamp),
          )
        )
      }
      return _result
    } finally {
      // The statement is closed even when reading a row throws.
      _stmt.close()
    }
  }
}
