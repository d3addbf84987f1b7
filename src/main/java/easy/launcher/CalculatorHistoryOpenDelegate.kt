/*
 * Room calls this delegate when it opens the calculator history database. createAllTables builds
 * the schema in a new file, onValidateSchema compares the live table with the one this class
 * expects, and onOpen starts invalidation tracking so that flows over calculator_history query
 * again after writes. The version number and the string passed twice to the constructor are fixed
 * here, and the same string is written into room_master_table when the tables are created.
 */
package easy.launcher

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import easy.launcher.calculator.data.CalculatorHistoryDatabase_Impl

/**
 * Creates, validates and opens the calculator_history schema (version 1), in the generated style
 * of Room 2.7.
 */
class CalculatorHistoryOpenDelegate(private val database: CalculatorHistoryDatabase_Impl) :
    RoomOpenDelegate(1, "a37d2ef4b0dda5b149911e97e29417fb", "a37d2ef4b0dda5b149911e97e29417fb") {
  public override fun createAllTables(connection: SQLiteConnection) {
    // Each column type and NOT NULL here must agree with the columns onValidateSchema expects, or
    // opening the database fails validation.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `calculator_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstOperand` TEXT NOT NULL, `operation` TEXT NOT NULL, `secondOperand` TEXT NOT NULL, `result` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps a single row under id 42, however often the tables are created.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a37d2ef4b0dda5b149911e97e29417fb')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    // Drops only the data table. room_master_table stays and is rewritten by createAllTables.
    connection.execSQL("DROP TABLE IF EXISTS `calculator_history`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    // Without this call, writes would not invalidate calculator_history, and the flows from getAll
    // would not emit new lists.
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    // Removes Room's full-text sync triggers before a migration runs.
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsCalculatorHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The arguments are the name, the type, notNull, the position in the primary key (1 for id, 0
    // for every other column), a null default value, and where the column came from. They must
    // match createAllTables.
    _columnsCalculatorHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalculatorHistory.put("firstOperand", TableInfo.Column("firstOperand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalculatorHistory.put("operation", TableInfo.Column("operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalculatorHistory.put("secondOperand", TableInfo.Column("secondOperand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalculatorHistory.put("result", TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsCalculatorHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The empty sets mean no foreign keys or indices are expected on the table.
    val _infoCalculatorHistory = TableInfo("calculator_history", _columnsCalculatorHistory, mutableSetOf(), mutableSetOf())
    val _existingCalculatorHistory: TableInfo = TableInfo.read(connection, "calculator_history")
    // On a mismatch, the result carries both descriptions, the expected table followed by the one
    // found, so the difference can be read from the error.
    if (!_infoCalculatorHistory.equals(_existingCalculatorHistory)) {
      return RoomOpenDelegate.ValidationResult(false, """calculator_history(easy.launcher.CalculatorHistoryEntity).
          | Expected:
          |""".trimMargin() + _infoCalculatorHistory + """
          |
          | Found:
          |""".trimMargin() + _existingCalculatorHistory)
    }
    // Valid only when every column matched exactly.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
