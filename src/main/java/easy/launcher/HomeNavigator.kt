package easy.launcher

import android.view.View

/** Opens what the home screen's clock and weather header (WeatherClockBinding) stand for. */
interface HomeNavigator {
    fun onStartClockActivity(view: View)

    fun onStartCalendarActivity(view: View)

    fun onStartWeatherDetailsActivity(view: View)
}
