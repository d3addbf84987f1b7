package com.ralvolia.api.location.model

/** A place the location service found: its name, first-level area and country. */
data class LocationResult(
    val name: String? = null,
    val area1Name: String? = null,
    val countryName: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
)
