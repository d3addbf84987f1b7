/*
 * List item for one day of a weather forecast, holding the day's data and units, and acting as a
 * filter that matches or drops list items.
 */
package easy.launcher

import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import java.text.SimpleDateFormat
import java.util.Locale

class DailyWeatherItem(
    val callback: SavedLocation,
    val daily: OneCall.Daily,
    val units: Units,
) : ListItem, ItemFilter {

    /**
     * Pattern EEEE gives the full weekday name in the device locale; each item creates its own
     * formatter.
     */
    val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())

    override val layoutRes: Int = R.layout.activity_weather_main_daily_item

    override fun accepts(item: ListItem): Boolean {
        // Matches only another DailyWeatherItem whose day data and units are both equal; any other
        // type yields false.
        return (item as? DailyWeatherItem)
            ?.let { other ->
                daily == other.daily && units == other.units
            } ?: false
    }

    override fun rejects(item: ListItem): Boolean {
        // Rejects every DailyWeatherItem, including ones this item would accept.
        return item is DailyWeatherItem
    }

}
