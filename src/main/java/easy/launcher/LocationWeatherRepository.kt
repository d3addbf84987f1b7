package easy.launcher

import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Geocode
import easy.launcher.data.location.LocationService
import easy.launcher.data.weather.WeatherDataSource

/** The weather where the device is: its position, then the place and current conditions there. */
class LocationWeatherRepository(
    private val locationService: LocationService,
    val weatherDataSource: WeatherDataSource,
) {
    /** Null without a position or when the weather service fails. */
    suspend fun currentWeather(priority: Int): Pair<Geocode, Current>? {
        val location = locationService.getLocation(priority) ?: return null
        return weatherDataSource.getWeather(location.latitude, location.longitude)
    }
}
