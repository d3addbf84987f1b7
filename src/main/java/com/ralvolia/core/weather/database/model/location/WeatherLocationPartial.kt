package com.ralvolia.core.weather.database.model.location

/** The place fields of a weather_location row, updated without its rank and times. */
data class WeatherLocationPartial(
    val id: String,
    val name: String,
    val state: String?,
    val country: String?,
    val lat: Double,
    val lon: Double,
)
