package easy.launcher.data.weather

import android.content.Context
import com.ralvolia.api.weather.WeatherApis
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Geocode
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import timber.log.Timber

/** The weather at a position, from the weather service, in the units of the user's country. */
class WeatherDataSource(val context: Context, private val weatherApis: WeatherApis) {

    /** Imperial in the countries that use Fahrenheit (US, Liberia, Myanmar), metric elsewhere. */
    val units: Units
        get() = if (context.resources.configuration.locales[0].country in IMPERIAL_COUNTRIES) Units.IMPERIAL else Units.METRIC

    /** The place at the position and its current conditions; null when the service fails. */
    suspend fun getWeather(lat: Double, lon: Double): Pair<Geocode, Current>? = runCatching {
        val geocode = weatherApis.reverseGeocode(lat, lon).firstOrNull() ?: Geocode(lat = lat, lon = lon)
        geocode to weatherApis.current(lat, lon, units.value)
    }.onFailure { Timber.w(it, "getWeather: failed") }.getOrNull()

    /** The place at the position and its forecast; null when the service fails. */
    suspend fun getForecast(lat: Double, lon: Double): Pair<Geocode, OneCall>? = runCatching {
        val geocode = weatherApis.reverseGeocode(lat, lon).firstOrNull() ?: Geocode(lat = lat, lon = lon)
        geocode to weatherApis.oneCall(lat, lon, units.value)
    }.onFailure { Timber.w(it, "getForecast: failed") }.getOrNull()

    companion object {
        private val IMPERIAL_COUNTRIES = setOf("US", "LR", "MM")
    }
}
