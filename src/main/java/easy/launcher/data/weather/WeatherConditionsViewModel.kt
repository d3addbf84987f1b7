package easy.launcher.data.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ralvolia.api.weather.model.Units
import easy.launcher.DefaultImage
import easy.launcher.ErrorState
import easy.launcher.LoadingState
import easy.launcher.LocationWeatherRepository
import easy.launcher.ResultState
import easy.launcher.SimpleNameFormatter
import easy.launcher.SuccessState
import easy.launcher.WeatherIconUtils
import easy.launcher.workspacePreferences
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/**
 * The current conditions where the device is, for the home screen's clock and weather header.
 * [dynamicIcons] says whether the header shows the condition's own icon (off while the themed
 * icons are on: then the plain weather icon); each write of it loads the conditions again.
 */
class WeatherConditionsViewModel(application: Application, repository: LocationWeatherRepository) :
    AndroidViewModel(application) {
    val dynamicIcons = MutableLiveData(dynamicIconsSetting())

    @Suppress("UNCHECKED_CAST")
    val currentWeather: LiveData<ResultState<DefaultImage>> =
        dynamicIcons.switchMap(WeatherConditionsLoader(repository) as (Boolean) -> LiveData<ResultState<DefaultImage>>)

    /** Loads the conditions again, with the icons the settings ask for now. */
    fun refresh() {
        dynamicIcons.value = dynamicIconsSetting()
    }

    private fun dynamicIconsSetting(): Boolean =
        !getApplication<Application>().workspacePreferences().get("theme_use_monochrome_icons", false)
}

/** The header's load: the place ("name, state"), the rounded temperature and the condition line. */
class WeatherConditionsLoad(
    private val dynamicIcons: Boolean?,
    private val repository: LocationWeatherRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<ResultState<DefaultImage>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ResultState<DefaultImage>>) {
        scope.emit(LoadingState(null))
        val (geocode, response) = repository.currentWeather(105)
            ?: return scope.emit(ErrorState(null, IllegalStateException("Weather not found")))
        val weather = response.weather?.firstOrNull()
        val location = geocode.name?.let { name ->
            geocode.state?.let { "$name, ${WeatherIconUtils.formatState(it)}" } ?: name
        } ?: "-"
        val description = weather?.description?.let { SimpleNameFormatter.format(it) } ?: "-"
        val feelsLike = response.main?.feelsLike?.roundToInt()?.toString() ?: "-"
        val application = repository.weatherDataSource.context
        scope.emit(
            SuccessState(
                DefaultImage(
                    icon = if (dynamicIcons == true) WeatherIconUtils.iconRes(application, weather?.icon) else DefaultImage.forestOne.icon,
                    temp = response.main?.temp?.roundToInt()?.toString() ?: "-",
                    units = if (repository.weatherDataSource.units == Units.IMPERIAL) "F" else "C",
                    location = location,
                    condition = "$description • Feels like: $feelsLike°",
                ),
            ),
        )
    }
}
