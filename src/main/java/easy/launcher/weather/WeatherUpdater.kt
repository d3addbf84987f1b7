package easy.launcher.weather

import android.app.Application
import easy.launcher.WeatherSettings
import easy.launcher.data.location.LocationService
import easy.launcher.data.weather.WeatherDataSource

/** The weather screen's sources for the current conditions: position, weather service and saved places. */
class WeatherUpdater(
    val application: Application,
    val locationService: LocationService,
    val weatherDataSource: WeatherDataSource,
    val weatherSettings: WeatherSettings,
)
