package com.ralvolia.api.weather.model

/** A place found for a position: its name, state and country code. */
data class Geocode(
    val name: String? = null,
    val state: String? = null,
    val country: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
)
