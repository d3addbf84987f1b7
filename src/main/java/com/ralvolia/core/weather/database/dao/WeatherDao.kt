/*
 * Adds three writes to the read queries of WeatherLocationDao: marking a place as in use,
 * rewriting a place's name and coordinates, and storing a place's current conditions.
 */
package com.ralvolia.core.weather.database.dao

import com.ralvolia.core.weather.database.model.location.WeatherLocationActive
import com.ralvolia.core.weather.database.model.location.WeatherLocationPartial
import com.ralvolia.core.weather.database.model.onecall.CurrentWeatherEntity

/** The homescreen weather database's access: places and their current conditions. */
interface WeatherDao : WeatherLocationDao {
    fun setActive(active: WeatherLocationActive): Int

    fun updateLocation(location: WeatherLocationPartial): Int

    fun insertCurrentWeather(current: CurrentWeatherEntity)
}
