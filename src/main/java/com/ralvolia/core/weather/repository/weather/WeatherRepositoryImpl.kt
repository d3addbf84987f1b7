package com.ralvolia.core.weather.repository.weather

import com.ralvolia.core.weather.database.dao.WeatherDao
import easy.launcher.WeatherLocationSource
import easy.launcher.WeatherPreferences
import easy.launcher.WeatherRemoteSource
import easy.launcher.WeatherRepository

/** The weather module's repository: places, forecasts and the homescreen weather database. */
class WeatherRepositoryImpl(
    val locationSource: WeatherLocationSource,
    val remoteSource: WeatherRemoteSource,
    val dao: WeatherDao,
) : WeatherRepository, WeatherPreferences
