package com.ralvolia.core.weather.database

import androidx.room.RoomDatabase
import com.ralvolia.core.weather.database.dao.WeatherDao

/** The "weather-homescreen-database": places and their current conditions. */
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun dao(): WeatherDao
}
