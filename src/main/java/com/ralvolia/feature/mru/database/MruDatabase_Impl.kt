/*
 * Room database implementation for the single mru table. It builds one MruDao on first use, names
 * mru to the invalidation tracker and the clear operation, and hands schema creation and checking
 * to MruOpenDelegate.
 */
package com.ralvolia.feature.mru.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.ralvolia.feature.mru.database.dao.MruDao
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier")
class MruDatabase_Impl : MruDatabase() {
  /**
   * Created once, on the first mruDao() call, and given this database.
   */
  private val _mruDao: Lazy<MruDao> = lazy { MruDao(this) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "mru")

  public override fun createOpenDelegate(): RoomOpenDelegate = MruOpenDelegate(this)

  public override fun clearAllTables() {
    super.performClear(false, "mru")
  }

  /**
   * Public so that MruOpenDelegate, which is not a subclass, can set up the tracker when a
   * connection opens.
   */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // MruDao needs no type converters.
    _typeConvertersMap.put(MruDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun mruDao(): MruDao = _mruDao.value
}
