/*
 * Builds the weather card by locating the device, fetching weather for those coordinates and
 * turning the reply into a DefaultImage of display strings. Any throw along the way, including a
 * missing location or weather reply, is folded into an error state instead of escaping. A missing
 * single field falls back to "-".
 */
package easy.launcher.workspace.viewmodel

import android.app.Application
import com.ralvolia.api.weather.model.Units
import easy.launcher.ResultState
import easy.launcher.DefaultImage
import easy.launcher.ResultFactory
import easy.launcher.SimpleNameFormatter
import easy.launcher.SuccessState
import easy.launcher.WeatherIconUtils
import kotlin.math.roundToInt

internal suspend fun WorkspaceViewModel.fetchWeatherConditions(): ResultState<*> =
    runCatching {
        val location = locationService.getLocation(105)
            ?: throw IllegalStateException("Location not found")
        val (geocode, response) = weatherDataSource.getWeather(
            lat = location.latitude,
            lon = location.longitude
        ) ?: throw IllegalStateException("Weather not found")
        val weather = response.weather?.firstOrNull()
        // The name gets ", " plus the formatted state only when a state is present; with no name
        // the location is "-" even if a state exists.
        val locationName = geocode.name?.let {
            buildString {
                append(it)
                geocode.state?.let { state -> append(", ${WeatherIconUtils.formatState(state)}") }
            }
        } ?: "-"
        val description = weather?.description?.let { SimpleNameFormatter.format(it) } ?: "-"
        // Rounds to the nearest whole degree, so 21.6 becomes "22" and the condition reads "… •
        // Feels like: 22°".
        val feelsLike = response.main?.feelsLike?.roundToInt()?.toString() ?: "-"
        DefaultImage(
            icon = WeatherIconUtils.iconRes(getApplication<Application>(), weather?.icon),
            temp = response.main?.temp?.roundToInt()?.toString() ?: "-",
            units = if (weatherDataSource.units == Units.IMPERIAL) "F" else "C",
            location = locationName,
            condition = "$description • Feels like: ${feelsLike}°"
        )
    }.fold(
        onSuccess = ::SuccessState,
        onFailure = { ResultFactory.error(it) }
    )
