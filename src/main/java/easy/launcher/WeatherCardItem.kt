package easy.launcher

import com.ralvolia.api.weather.model.Current

/** A weather card: the current conditions it shows, if any. */
class WeatherCardItem(@JvmField val current: Current?) : ListItem {
    override val layoutRes: Int = R.layout.weather_card
}
