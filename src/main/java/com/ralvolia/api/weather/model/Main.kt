package com.ralvolia.api.weather.model

import com.google.gson.annotations.SerializedName

/** The main readings of current conditions, in the requested units. */
data class Main(
    val temp: Double? = null,
    @SerializedName("feels_like") val feelsLike: Double? = null,
    val humidity: Int? = null,
)
