/*
 * Implements the weather DAO against WeatherDatabase_Impl. Each of the three writes runs its block
 * in a write transaction through performBlocking. The reads share one helper that maps
 * weather_location rows, newest last_updated first, into entities. The three adapter fields hold
 * the SQL and the positional parameter bindings for updating or inserting one entity.
 */
package com.ralvolia.core.weather.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ralvolia.core.weather.database.WeatherDatabase_Impl
import com.ralvolia.core.weather.database.model.location.WeatherLocationActive
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.location.WeatherLocationPartial
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity
import easy.launcher.SwitchLambda2

/** WeatherDao over the homescreen weather database, in the generated style of Room 2.7. */
class WeatherDaoImpl(private val database: WeatherDatabase_Impl) : WeatherDao {

    /**
     * Binds id to itself, so only last_updated changes; OR ABORT makes a constraint failure abort
     * the statement.
     */
    @JvmField
    val activeLocationAdapter = object : EntityDeleteOrUpdateAdapter<WeatherLocationActive>() {
        override fun createQuery() = "UPDATE OR ABORT `weather_location` SET `id` = ?,`last_updated` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: WeatherLocationActive) {
            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.lastUpdated)
            statement.bindText(3, entity.id)
        }
    }

    /**
     * Rewrites name, state, country and coordinates, while rank, last_fetch and last_updated keep
     * their values. A null state or country is stored as SQL NULL.
     */
    @JvmField
    val partialLocationAdapter = object : EntityDeleteOrUpdateAdapter<WeatherLocationPartial>() {
        override fun createQuery() =
            "UPDATE OR ABORT `weather_location` SET `id` = ?,`name` = ?,`state` = ?,`country` = ?,`lat` = ?,`lon` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: WeatherLocationPartial) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.name)
            entity.state?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            entity.country?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
            statement.bindDouble(5, entity.lat)
            statement.bindDouble(6, entity.lon)
            statement.bindText(7, entity.id)
        }
    }

    /**
     * location_id is the primary key, so OR REPLACE keeps one row per place: inserting conditions
     * for a place that already has some replaces the old row.
     */
    @JvmField
    val currentWeatherAdapter = object : EntityInsertAdapter<CurrentWeatherEntity>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `current_weather` (`location_id`,`dt`,`temp`,`feels_like`,`weather_id`,`description`,`icon`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CurrentWeatherEntity) {
            statement.bindText(1, entity.locationId)
            statement.bindLong(2, entity.dt)
            entity.temp?.let { statement.bindDouble(3, it) } ?: statement.bindNull(3)
            entity.feelsLike?.let { statement.bindDouble(4, it) } ?: statement.bindNull(4)
            // weather_id is an INTEGER column, so the Int is widened to a long.
            entity.weatherId?.let { statement.bindLong(5, it.toLong()) } ?: statement.bindNull(5)
            entity.description?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
            entity.icon?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
        }
    }

    /**
     * The false and true ask for a writable connection inside a transaction; the Int returned is
     * whatever the block returns.
     */
    override fun setActive(active: WeatherLocationActive): Int =
        performBlocking(database, false, true, SwitchLambda2(9, this, active) as (SQLiteConnection) -> Int)

    override fun updateLocation(location: WeatherLocationPartial): Int =
        performBlocking(database, false, true, SwitchLambda2(10, this, location) as (SQLiteConnection) -> Int)

    override fun insertCurrentWeather(current: CurrentWeatherEntity) =
        performBlocking(database, false, true, SwitchLambda2(11, this, current) as (SQLiteConnection) -> Unit)

    /**
     * LIMIT 1 over an empty table yields no rows, so this returns null.
     */
    override fun latest(): WeatherLocationEntity? = query("SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 1").firstOrNull()

    override fun recent(): List<WeatherLocationEntity> = query("SELECT * FROM weather_location ORDER BY last_updated DESC LIMIT 4")

    override fun all(): List<WeatherLocationEntity> = query("SELECT * FROM weather_location ORDER BY last_updated DESC")

    /**
     * Runs read-only and outside a transaction. Columns are found by name in the result, so the
     * column order of SELECT * does not matter, and use closes the statement even if mapping
     * throws.
     */
    private fun query(sql: String): List<WeatherLocationEntity> = performBlocking(database, true, false) { connection ->
        connection.prepare(sql).use { statement ->
            val names = statement.getColumnNames()
            fun column(name: String) = names.indexOf(name)
            val rows = ArrayList<WeatherLocationEntity>()
            // Each step moves to the next row; rows keep the query's last_updated DESC order, and
            // an empty table yields an empty list.
            while (statement.step()) {
                rows += WeatherLocationEntity(
                    statement.getText(column("id")), statement.getText(column("name")),
                    if (statement.isNull(column("state"))) null else statement.getText(column("state")),
                    if (statement.isNull(column("country"))) null else statement.getText(column("country")),
                    statement.getDouble(column("lat")), statement.getDouble(column("lon")), statement.getText(column("rank")),
                    statement.getLong(column("last_fetch")), statement.getLong(column("last_updated")),
                )
            }
            rows
        }
    }
}
