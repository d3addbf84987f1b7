package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity

/** The places of the homescreen weather database, newest use first. */
interface WeatherLocationDao {
    /** The place used last, or null. */
    fun latest(): WeatherLocationEntity?

    /** The four places used last. */
    fun recent(): List<WeatherLocationEntity>

    fun all(): List<WeatherLocationEntity>
}
