/*
 * Implements the notification database for Room. It creates the DAO lazily on first request and
 * supplies the open delegate that sets up and checks the schema on each connection. The schema
 * holds only Room's master table, stamped with IDENTITY_HASH at version 1, so there are no auto
 * migrations, tracked tables or schema checks that could fail.
 */
package com.ralvolia.core.notifications.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import easy.launcher.TaskInvoker
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier", "UNCHECKED_CAST")
class NotificationRoomDatabase_Impl : NotificationRoomDatabase() {
  /**
   * lazy builds the DAO once, on the first notificationDao call, and returns that same object
   * afterwards.
   */
  private val _notificationDao: Lazy<NotificationDao> = lazy(TaskInvoker(this, 21) as () -> NotificationDao)

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf())

  public override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1,
      IDENTITY_HASH, IDENTITY_HASH) {
    public override fun createAllTables(connection: SQLiteConnection) {
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // Row 42 stores the identity hash, which Room compares on open to detect a schema change
      // that has no version bump.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // Sets up the invalidation tracker on each open; with empty table maps it observes no
      // tables.
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Reports the schema valid every time, since there are no user tables to compare.
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
        ValidationResult(true, null)
  }

  public override fun clearAllTables() {
    super.performClear(false)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(NotificationDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  private companion object {
    const val IDENTITY_HASH = "3b8e0f61c2d94a7e9f05b1c6d8a2e473"
  }
}
