package com.ralvolia.core.weather.datasource.retrofit

import easy.launcher.WeatherApiClient
import easy.launcher.WeatherRemoteSource

/** The weather module's forecasts from its service client. */
class RetrofitWeatherDataSource(val client: WeatherApiClient) : WeatherRemoteSource
