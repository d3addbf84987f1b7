package easy.launcher.weather

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import easy.launcher.DailyWeatherItem
import easy.launcher.IntentListItem
import easy.launcher.ListItem
import easy.launcher.LiveDataHolder
import easy.launcher.SavedLocation
import easy.launcher.WeatherCurrentItem
import easy.launcher.data.location.LocationService
import easy.launcher.data.weather.WeatherDataSource
import kotlinx.coroutines.launch

/** The forecast screen's state: the rows of the forecast at the device's position. */
class WeatherMainViewModel(
    private val locationService: LocationService,
    private val weatherDataSource: WeatherDataSource,
) : ViewModel() {
    /** The current conditions, one row a day, then the radar map's row; empty until loaded. */
    @JvmField
    val weatherState = LiveDataHolder<List<ListItem>>(emptyList())

    /** The place the forecast is for, once known. */
    @JvmField
    val location = LiveDataHolder<SavedLocation?>(null)

    /** Loads the forecast at the device's position; without a position or forecast the state stays. */
    fun load(radarIntent: Intent) {
        viewModelScope.launch {
            val position = locationService.getLocation(PRIORITY_BALANCED_POWER_ACCURACY) ?: return@launch
            val (geocode, oneCall) = weatherDataSource.getForecast(position.latitude, position.longitude) ?: return@launch
            val place = SavedLocation(
                0, position.latitude, position.longitude,
                geocode.name.orEmpty(), geocode.state.orEmpty(), geocode.country.orEmpty(),
            )
            val units = weatherDataSource.units
            location.value = place
            weatherState.value = listOf(WeatherCurrentItem(oneCall, units)) +
                oneCall.daily.orEmpty().map { DailyWeatherItem(place, it, units) } +
                IntentListItem(radarIntent)
        }
    }

    companion object {
        /** com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY */
        private const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}
