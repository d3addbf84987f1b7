package easy.launcher.weather

import easy.launcher.WeatherSettings
import easy.launcher.data.location.LocationService
import easy.launcher.data.weather.WeatherDataSource

/** The weather screen's sources for the forecast: position, weather service and saved places. */
class WeatherForecaster(
    val locationService: LocationService,
    val weatherDataSource: WeatherDataSource,
    val weatherSettings: WeatherSettings,
)
