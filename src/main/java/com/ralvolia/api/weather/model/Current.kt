package com.ralvolia.api.weather.model

/** Current conditions at a place: the time (seconds), main readings and conditions. */
data class Current(
    val dt: Long? = null,
    val main: Main? = null,
    val weather: ArrayList<Weather>? = null,
)
