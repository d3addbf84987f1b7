/*
 * Implements the install DAO by hand on Room's connection API, with every method run through
 * performSuspending. The two reads prepare a statement, bind its arguments and close it in
 * finally. The two writes share one insert adapter. Both reads build their rows with readAll,
 * which looks columns up by name, so the column order of SELECT * does not matter.
 */
package easy.launcher

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Room implementation of CpaInstallDao, in the generated style of Room 2.7.
 */
@Suppress("RedundantVisibilityModifier")
class CpaInstallsDao(@JvmField val database: RoomDatabase) : CpaInstallDao {
  /**
   * INSERT OR REPLACE keeps the DAO's REPLACE strategy: a row with an existing id overwrites the
   * old one. Bind indexes start at 1 and follow the column list.
   */
  private val insertAdapter: EntityInsertAdapter<CpaInstall> = object : EntityInsertAdapter<CpaInstall>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `cpa_install` (`id`,`click_ms`,`install_ms`,`package_name`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CpaInstall) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.clickedAt)
      statement.bindLong(3, entity.installedAt)
      statement.bindText(4, entity.itemId)
    }
  }

  /**
   * Reads run on a read-only connection outside a transaction, while the writes below ask for a
   * writable one inside a transaction.
   */
  public override suspend fun getAll(): List<CpaInstall> = performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM cpa_install WHERE install_ms = 0")
    try {
      readAll(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun findByPackageName(packageName: String): CpaInstall? =
      performSuspending(database, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM cpa_install WHERE package_name = ? AND install_ms = 0 LIMIT 1")
    try {
      _stmt.bindText(1, packageName)
      // LIMIT 1 yields at most one row, and firstOrNull gives null when no pending row has that
      // package name.
      readAll(_stmt).firstOrNull()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(install: CpaInstall): Unit = performSuspending(database, false, true) { _connection ->
    insertAdapter.insert(_connection, install)
  }

  public override suspend fun insertInstall(install: CpaInstall): Unit = performSuspending(database, false, true) { _connection ->
    insertAdapter.insert(_connection, install)
  }

  private fun readAll(_stmt: SQLiteStatement): List<CpaInstall> {
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "package_name")
    val _cursorIndexOfClickMs: Int = getColumnIndexOrThrow(_stmt, "click_ms")
    val _cursorIndexOfInstallMs: Int = getColumnIndexOrThrow(_stmt, "install_ms")
    val _result: MutableList<CpaInstall> = mutableListOf()
    // step returns false after the last row, so an empty result gives an empty list.
    while (_stmt.step()) {
      _result.add(CpaInstall(_stmt.getLong(_cursorIndexOfId), _stmt.getLong(_cursorIndexOfClickMs),
          _stmt.getLong(_cursorIndexOfInstallMs), _stmt.getText(_cursorIndexOfPackageName)))
    }
    return _result
  }
}
