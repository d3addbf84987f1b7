package com.ralvolia.api.weather.model

/** The units the weather service reports in; value is the query parameter. */
enum class Units(val value: String) {
    METRIC("metric"),
    IMPERIAL("imperial"),
}
