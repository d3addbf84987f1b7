/*
 * Room database implementation for the single "location" table. It builds the DAO on first
 * request, reports the table to the invalidation tracker, clears it on demand, and supplies the
 * open delegate. Room uses the delegate when it opens the file: createAllTables on a new database,
 * schema validation before use, and onOpen to start change tracking. The identity hash stored in
 * room_master_table lets Room tell on later opens whether the schema changed.
 */
package easy.launcher.data.weather

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import easy.launcher.WeatherSettings
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier")
class WeatherDatabase_Impl : WeatherDatabase() {
  @JvmField
  @Suppress("UNCHECKED_CAST")
  val daoLazy: Lazy<WeatherSettings> = lazy(easy.launcher.DispatchingTask(this, 15) as () -> WeatherSettings)

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
      mutableListOf()

  /**
   * Only "location" is tracked, with no shadow or view tables, so observers of that table hear
   * about writes to it.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "location")

  public override fun createOpenDelegate(): RoomOpenDelegate = OpenDelegate()

  public override fun clearAllTables() {
    // false tells Room the schema has no foreign keys, which matches the location table declaring
    // none.
    super.performClear(false, "location")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> =
      mutableMapOf(WeatherSettings::class to emptyList())

  public override fun dao(): WeatherSettings = daoLazy.value

  /** Creates, validates and opens the "location" schema (version 1), in the generated style of Room 2.7. */
  private inner class OpenDelegate : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
    public override fun createAllTables(connection: SQLiteConnection) {
      // AUTOINCREMENT keeps deleted ids from being reused. Every other column is NOT NULL, so a
      // saved place needs its latitude, longitude, city, state and country.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `country` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // Row 42 holds the identity hash that later opens compare against the delegate's.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `location`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      // The Column arguments are name, type, not-null, primary-key position (1 for id, 0 for the
      // rest), default value and origin. They must agree with the CREATE TABLE in createAllTables,
      // or validation fails.
      val columns = mutableMapOf(
        "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
        "latitude" to TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        "longitude" to TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        "city" to TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        "state" to TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
        "country" to TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
      )
      val expected = TableInfo("location", columns, mutableSetOf(), mutableSetOf())
      val existing = TableInfo.read(connection, "location")
      // Any difference, such as a missing column or a changed type, fails the open, and the
      // message prints both table descriptions.
      if (expected != existing) {
        return RoomOpenDelegate.ValidationResult(false, "location(easy.launcher.SavedLocation).\n Expected:\n$expected\n Found:\n$existing")
      }
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  private companion object {
    const val IDENTITY_HASH = "5e1f0c2b7a9d4e3f8b6a1c0d2e4f6a8b"
  }
}
