package easy.launcher.workspace

import android.os.Looper
import android.provider.AlarmClock
import android.view.View
import easy.launcher.AppStart
import easy.launcher.Launcher
import easy.launcher.weather.WeatherMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherClockTest {

    @Test
    fun theHeaderOpensTheClockTheCalendarAndTheWeatherAndHidesAnUnknownPlace() {
        AppStart.startProviders()
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val header = launcher.weatherClock

        // No place is known yet: its label keeps its room but is not shown.
        assertEquals(View.INVISIBLE, header.locationView.visibility)

        header.root.performClick()
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).nextStartedActivity.action)
        header.hourClock.performClick()
        assertEquals(true, shadowOf(launcher).nextStartedActivity.selector!!.hasCategory("android.intent.category.APP_CALENDAR"))
        header.tempView.performClick()
        assertEquals(WeatherMainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)

        header.setVariable(18, "Lisbon")
        header.executePendingBindings()
        assertEquals(View.VISIBLE, header.locationView.visibility)
        assertEquals("Lisbon", header.locationView.text.toString())
    }
}
