/*
 * Room database for the hidden apps, with one lazily built DAO, an open delegate that owns the
 * schema, and an invalidation tracker watching the single hidden_apps table. Room calls
 * createOpenDelegate when opening, and the delegate's onOpen calls back into
 * initInvalidationTracker so observers of the table learn of changes. There are no migrations,
 * auto-migration specs or type converters.
 */
package easy.launcher.allapps.hiddenapps

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import easy.launcher.HiddenAppsDao
import kotlin.reflect.KClass

@Suppress("ClassName", "UNCHECKED_CAST", "RedundantVisibilityModifier")
class HiddenAppsDatabase_Impl : HiddenAppsDatabase() {
  /**
   * lazy makes every hiddenAppsDao call return the same instance, built on first use.
   */
  private val _hiddenAppsDao: Lazy<HiddenAppsDao> = lazy { HiddenAppsDao(this) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> = mutableListOf()

  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "hidden_apps")

  public override fun createOpenDelegate(): RoomOpenDelegate = HiddenAppsOpenDelegate(this)

  public override fun clearAllTables() {
    super.performClear(false, "hidden_apps")
  }

  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(HiddenAppsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun hiddenAppsDao(): HiddenAppsDao = _hiddenAppsDao.value
}
