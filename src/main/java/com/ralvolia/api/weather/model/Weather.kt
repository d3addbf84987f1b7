package com.ralvolia.api.weather.model

/** One weather condition: its code, group, description and icon code (such as "04d"). */
data class Weather(
    val id: Int? = null,
    val main: String? = null,
    val description: String? = null,
    val icon: String? = null,
)
