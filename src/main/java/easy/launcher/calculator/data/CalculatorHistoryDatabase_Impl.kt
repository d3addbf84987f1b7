/*
 * Concrete Room database for calculator history. It gives Room an open delegate, an invalidation
 * tracker for the single calculator_history table, and no auto-migrations or migration specs. The
 * DAO is built from this database on first request and reused afterward.
 */
package easy.launcher.calculator.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import easy.launcher.CalculatorDatabase
import easy.launcher.CalculatorHistoryDao
import easy.launcher.CalculatorHistoryOpenDelegate
import kotlin.reflect.KClass

@Suppress("ClassName", "UNCHECKED_CAST", "RedundantVisibilityModifier")
class CalculatorHistoryDatabase_Impl : CalculatorHistoryDatabase() {
  /**
   * The default lazy mode locks on first read, so concurrent callers all get one instance.
   */
  @JvmField
  val daoLazy: Lazy<Any?> = lazy { CalculatorDatabase(this) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Only calculator_history is tracked, and both maps passed in are empty.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "calculator_history")

  public override fun createOpenDelegate(): RoomOpenDelegate = CalculatorHistoryOpenDelegate(this)

  public override fun clearAllTables() {
    // Empties only calculator_history; false tells Room there are no foreign keys to handle during
    // the clear.
    super.performClear(false, "calculator_history")
  }

  /**
   * Lets the open delegate start invalidation tracking on the opened connection.
   */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO is registered with an empty converter list, so it needs no type converters.
    _typeConvertersMap.put(CalculatorHistoryDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun historyDao(): CalculatorHistoryDao = daoLazy.value as CalculatorHistoryDao
}
