package com.ralvolia.core.weather.database.model.location

/** Marks a weather_location row as the one in use now (its last_updated). */
data class WeatherLocationActive(val id: String, val lastUpdated: Long)
