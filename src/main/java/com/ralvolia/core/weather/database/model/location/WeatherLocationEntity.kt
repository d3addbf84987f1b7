package com.ralvolia.core.weather.database.model.location

/** A row of weather_location: a place, its rank, and when it was last fetched and last used. */
data class WeatherLocationEntity(
    val id: String,
    val name: String,
    val state: String?,
    val country: String?,
    val lat: Double,
    val lon: Double,
    val rank: String,
    val lastFetch: Long,
    val lastUpdated: Long,
)
