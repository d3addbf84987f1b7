/*
 * Robolectric tests of the launcher's weather and clock header, reached as launcher.weatherClock,
 * a data binding. The first test clicks its parts and checks which screen each one opens: alarms,
 * calendar or weather. It also checks that the place label keeps its room but stays hidden until a
 * place is bound. The second test serves canned geocode and weather JSON from a loopback HTTP
 * server, points the weather base URL at it through a system property, and simulates a device
 * location. It then waits for the header to fill in and checks the temperature, place, condition
 * line and icon. The server and the property are torn down in finally, so a failing assertion
 * leaves neither behind.
 */
package easy.launcher.workspace

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import easy.launcher.R
import easy.launcher.allapps.awaitUntil
import java.net.InetAddress
import java.net.InetSocketAddress
import org.robolectric.RuntimeEnvironment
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
        // Runs the main looper's pending work so that the header is bound before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val header = launcher.weatherClock

        // No place is known yet: its label keeps its room but is not shown.
        assertEquals(View.INVISIBLE, header.locationView.visibility)

        // The whole header opens the alarms, while the hour clock and the temperature take their
        // own clicks for the calendar and the weather.
        header.root.performClick()
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(launcher).nextStartedActivity.action)
        header.hourClock.performClick()
        // The calendar is asked for through the intent's selector carrying the APP_CALENDAR
        // category, not through the intent itself; the !! fails when there is no selector.
        assertEquals(true, shadowOf(launcher).nextStartedActivity.selector!!.hasCategory("android.intent.category.APP_CALENDAR"))
        header.tempView.performClick()
        assertEquals(WeatherMainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)

        // Sets a binding variable by its generated id. executePendingBindings then applies it at
        // once, instead of on the next frame, so the label can be read right away.
        header.setVariable(18, "Lisbon")
        header.executePendingBindings()
        assertEquals(View.VISIBLE, header.locationView.visibility)
        assertEquals("Lisbon", header.locationView.text.toString())
    }

    @Test
    fun theHeaderShowsTheTemperatureConditionAndPlaceWhereTheDeviceIs() {
        // Port 0 lets the system pick a free port, read back later from server.address, and a
        // backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // One handler serves every path and picks the body by URI prefix. Weather is answered only
        // for a request carrying lat=45.76; any other request gets "{}".
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            val body = when {
                uri.startsWith("/geocode/reverse") -> """[{"name":"Lyon","state":"Auvergne-Rhone-Alpes","country":"FR"}]"""
                uri.startsWith("/weather") && "lat=45.76" in uri ->
                    """{"main":{"temp":21.6,"feels_like":20.1},"weather":[{"description":"broken clouds","icon":"04d"}]}"""
                else -> "{}"
            }.toByteArray()
            // The length is sent before the body, and use closes the stream, which ends the
            // exchange.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The base URL ends in a slash, so request paths such as /weather and /geocode/reverse
            // follow it directly.
            System.setProperty("weather.api.url", "http://localhost:${server.address.port}/")
            val context = RuntimeEnvironment.getApplication()
            // Without coarse location granted, no device location could be read.
            shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            // The fix is at 45.76 and 4.83, matching the server's lat check, and its time is set
            // to now.
            shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 45.76; longitude = 4.83; time = System.currentTimeMillis() }
            )
            AppStart.startProviders()
            val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
            val header = launcher.weatherClock
            // The fetch does not finish inside setup, so the test polls until the temperature
            // shows.
            awaitUntil { header.tempView.text.isNotEmpty() }

            // Robolectric's locale is en-US: Fahrenheit.
            assertEquals("22°F", header.tempView.text.toString())
            assertEquals(View.VISIBLE, header.locationView.visibility)
            // The place joins the name and the state from the geocode answer; the country is not
            // shown.
            assertEquals("Lyon, Auvergne-Rhone-Alpes", header.locationView.text.toString())
            // The description "broken clouds" is shown with a capital letter, and feels_like 20.1
            // is shown as 20, just as temp 21.6 above shows as 22.
            assertEquals("Broken clouds • Feels like: 20°", header.root.findViewById<TextView>(R.id.weather_conditions).text.toString())
            val icon = header.root.findViewById<ImageView>(R.id.weather_icon).drawable
            // The icon code 04d picks drawable ic_owm_04d, and the shadow records which resource
            // the drawable was created from.
            assertEquals(R.drawable.ic_owm_04d, shadowOf(icon).createdFromResId)
        } finally {
            // Stops the server at once, with no grace period for open exchanges.
            server.stop(0)
            System.clearProperty("weather.api.url")
        }
    }
}
