/*
 * Room database of the single barcodes table: it supplies the open delegate that builds and checks
 * the schema, an invalidation tracker over that table, and a DAO made on first use.
 */
package com.ralvolia.core.barcode.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import easy.launcher.BarcodeDao
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier")
class BarcodeDatabase_Impl : BarcodeDatabase() {
  /**
   * There is one BarcodeDao per database, made on the first barcodeDao() call.
   */
  private val _barcodeDao: Lazy<BarcodeDao> = lazy { BarcodeDao(this) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
      mutableListOf()

  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "barcodes")

  public override fun createOpenDelegate(): RoomOpenDelegate = BarcodeOpenDelegate(this)

  public override fun clearAllTables() {
    // Deletes every row of barcodes; false says there are no foreign keys to switch off first.
    super.performClear(false, "barcodes")
  }

  fun initInvalidationTracker(connection: SQLiteConnection) {
    // BarcodeOpenDelegate.onOpen calls this so the tracker works on the freshly opened connection.
    internalInitInvalidationTracker(connection)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO needs no type converters.
    _typeConvertersMap.put(BarcodeDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun barcodeDao(): BarcodeDao = _barcodeDao.value
}
