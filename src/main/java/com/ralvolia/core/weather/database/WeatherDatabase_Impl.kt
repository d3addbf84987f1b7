/*
 * Room database implementation for the homescreen weather tables weather_location and
 * current_weather. It hands out one shared DAO and tells the invalidation tracker and the clear
 * operation which tables exist. Its open delegate creates the version 4 schema, stamps the
 * identity hash and, on open, checks that the live tables match the expected columns. The create
 * statements live in WeatherSchema so the delegate and a migration share one definition; any
 * change there must be mirrored in onValidateSchema's table list, or opening fails validation.
 */
package com.ralvolia.core.weather.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ralvolia.core.weather.database.dao.WeatherDao
import com.ralvolia.core.weather.database.dao.WeatherDaoImpl
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier")
class WeatherDatabase_Impl : WeatherDatabase() {
  /**
   * Built on the first dao() call and reused after that; the cast DispatchingTask instance is the
   * initializer, and lazy's default synchronized mode makes concurrent first calls share one
   * instance.
   */
  @JvmField
  @Suppress("UNCHECKED_CAST")
  val daoLazy: Lazy<WeatherDao> = lazy(easy.launcher.DispatchingTask(this, 16) as () -> WeatherDao)

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
      mutableListOf()

  /**
   * Both tables are observed, so queries watching either one are invalidated when it changes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "weather_location", "current_weather")

  public override fun createOpenDelegate(): RoomOpenDelegate = OpenDelegate()

  public override fun clearAllTables() {
    super.performClear(false, "weather_location", "current_weather")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * The DAO maps to an empty list because it needs no type converters.
   */
  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> =
      mutableMapOf(WeatherDao::class to emptyList())

  public override fun dao(): WeatherDao = daoLazy.value

  /** Creates, validates and opens the schema (version 4), in the generated style of Room 2.7. */
  private inner class OpenDelegate : RoomOpenDelegate(4, IDENTITY_HASH, IDENTITY_HASH) {
    public override fun createAllTables(connection: SQLiteConnection) {
      connection.execSQL(WeatherSchema.CREATE_LOCATION)
      connection.execSQL(WeatherSchema.CREATE_CURRENT_WEATHER)
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // Row 42 holds the identity hash that Room compares on later opens to tell whether the
      // file's schema still matches this code.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `weather_location`")
      connection.execSQL("DROP TABLE IF EXISTS `current_weather`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // Sets up the tracker on this connection so that changes to the two tables reach observers.
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      // Runs before migrations and clears any FTS sync triggers Room may have left.
      dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
      // primaryKey is the column's 1-based position in the key, and 0 means the column is not part
      // of it; for example, id gets 1 and every other weather_location column gets 0.
      fun column(name: String, type: String, notNull: Boolean, primaryKey: Int = 0) =
          name to TableInfo.Column(name, type, notNull, primaryKey, null, TableInfo.CREATED_FROM_ENTITY)
      val tables = listOf(
        TableInfo("weather_location", mutableMapOf(column("id", "TEXT", true, 1), column("name", "TEXT", true),
            column("state", "TEXT", false), column("country", "TEXT", false), column("lat", "REAL", true),
            column("lon", "REAL", true), column("rank", "TEXT", true), column("last_fetch", "INTEGER", true),
            column("last_updated", "INTEGER", true)), mutableSetOf(), mutableSetOf()),
        TableInfo("current_weather", mutableMapOf(column("location_id", "TEXT", true, 1), column("dt", "INTEGER", true),
            column("temp", "REAL", false), column("feels_like", "REAL", false), column("weather_id", "INTEGER", false),
            column("description", "TEXT", false), column("icon", "TEXT", false)), mutableSetOf(), mutableSetOf()),
      )
      // Compares each expected table with what the file reports. The first mismatch returns a
      // failure naming the table with both descriptions, and Room then refuses the open.
      for (expected in tables) {
        val existing = TableInfo.read(connection, expected.name)
        if (expected != existing) {
          return RoomOpenDelegate.ValidationResult(false, "${expected.name}.\n Expected:\n$expected\n Found:\n$existing")
        }
      }
      return RoomOpenDelegate.ValidationResult(true, null)
    }
  }

  private companion object {
    /**
     * Written into room_master_table and passed to the delegate as both hashes, so the stored
     * value and the expected value must agree.
     */
    const val IDENTITY_HASH = "9c3e5a7b1d2f4e6a8c0b2d4f6e8a0c1e"
  }
}

/** The version 4 tables, shared by the open delegate and the 3-to-4 migration (IndexedMigration 11). */
object WeatherSchema {
  /**
   * Column names, types, nullability and key must match onValidateSchema's weather_location entry
   * exactly. IF NOT EXISTS lets the statement run against a file that already has the table.
   */
  const val CREATE_LOCATION: String = "CREATE TABLE IF NOT EXISTS `weather_location` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `state` TEXT, `country` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `rank` TEXT NOT NULL, `last_fetch` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`id`))"
  const val CREATE_CURRENT_WEATHER: String = "CREATE TABLE IF NOT EXISTS `current_weather` (`location_id` TEXT NOT NULL, `dt` INTEGER NOT NULL, `temp` REAL, `feels_like` REAL, `weather_id` INTEGER, `description` TEXT, `icon` TEXT, PRIMARY KEY(`location_id`))"
}
