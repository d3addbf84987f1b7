package com.ralvolia.api.weather.model

/** The forecast of one place: current conditions and the days ahead. */
data class OneCall(
    val lat: Double? = null,
    val lon: Double? = null,
    val current: Current? = null,
    val daily: List<Daily>? = null,
) {
    /** One day: its time (seconds), lowest and highest temperature, chance of rain (0 to 1) and conditions. */
    data class Daily(
        val dt: Long? = null,
        val min: Double? = null,
        val max: Double? = null,
        val pop: Double? = null,
        val weather: List<Weather>? = null,
    )
}
