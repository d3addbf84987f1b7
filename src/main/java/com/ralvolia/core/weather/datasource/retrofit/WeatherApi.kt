package com.ralvolia.core.weather.datasource.retrofit

/** The weather module's service (bound in Koin as WeatherRepository). */
interface WeatherApi
