/*
 * List entry for current weather conditions. rejects is true for any WeatherCurrentItem, while
 * accepts also needs equal weather.current and units and ignores the rest of the OneCall.
 */
package easy.launcher

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units

class WeatherCurrentItem(
    val weather: OneCall,
    val units: Units,
) : ListItem,
    ItemFilter {
    override val layoutRes: Int = LayoutIds.activity_weather_main_current
    override fun rejects(other: ListItem): Boolean {
        return other is WeatherCurrentItem
    }

    override fun accepts(other: ListItem): Boolean {
        return other is WeatherCurrentItem && weather.current == other.weather.current && units == other.units
    }
}
