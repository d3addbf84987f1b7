package com.ralvolia.core.weather.database.model.onecall

/** A row of current_weather: the last current conditions of a place. */
data class CurrentWeatherEntity(
    val locationId: String,
    val dt: Long,
    val temp: Double?,
    val feelsLike: Double?,
    val weatherId: Int?,
    val description: String?,
    val icon: String?,
)
