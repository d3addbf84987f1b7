/*
 * Robolectric tests for the temperature and current-conditions workers, run against a local HTTP
 * server that takes the place of the weather API. setUp starts the server and points the
 * "weather.api.url" property at it. The server logs each request URI and answers with either a
 * reverse-geocode list or a current-weather body, using the shared status code; tearDown stops it
 * and clears the property. Each test simulates a network location, grants permissions and turns on
 * preferences. It then runs a worker built by the application's worker factory and checks the
 * saved temperature, the requested URLs and the posted notifications.
 */
package easy.launcher.weather

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.LauncherApplication
import easy.launcher.ConditionsNotificationHelper
import easy.launcher.SearchBarNotificationHelper
import easy.launcher.weather.work.CurrentConditionsNotificationWorker
import easy.launcher.weather.work.CurrentTemperatureWorker
import easy.launcher.workspacePreferences
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherWorkersTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 on loopback lets the system pick a free port, which setUp reads back from
     * server.address to build the URL.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Every request URI the server sees, in order; tests check its query parameters, or that it
     * stays empty when no call should be made.
     */
    private val requests = mutableListOf<String>()
    /**
     * Status code for every response; a test sets it to 500 to make the weather call fail while
     * the body stays the same.
     */
    private var status = 200

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            requests += uri
            val body = when {
                // Reverse-geocode paths get one place; any other path gets weather at 21.6 with
                // feels-like 20.1, which the tests expect shown rounded as 22 and 20.
                uri.startsWith("/geocode/reverse") -> """[{"name":"Lyon","state":"Auvergne-Rhone-Alpes","country":"FR"}]"""
                else -> """{"dt":1700000000,"main":{"temp":21.6,"feels_like":20.1},"weather":[{"id":803,"description":"broken clouds","icon":"04d"}]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The URL is built from the bound port, so the property can only be set once the server
        // exists.
        System.setProperty("weather.api.url", "http://localhost:${server.address.port}/")
        AppStart.startProviders()
        // Clears any saved value so savedTemperature returns its Int.MIN_VALUE default unless the
        // worker writes one.
        context.workspacePreferences().remove("current_temperature")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("weather.api.url")
    }

    private fun locatedAt(lat: Double, lon: Double) {
        // The second test runs the worker before calling this, with no permission and no location,
        // and expects no request at all.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = lat; longitude = lon; time = System.currentTimeMillis()
            }
        )
    }

    /**
     * Defaults to the temperature worker; the application's worker factory builds it, and doWork
     * runs directly in runBlocking rather than through WorkManager scheduling.
     */
    private fun runWorker(type: Class<out CoroutineWorker> = CurrentTemperatureWorker::class.java): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder.from(context, type)
            .setWorkerFactory((context as LauncherApplication).workManagerConfiguration.workerFactory)
            .build()
        return runBlocking { (worker as CoroutineWorker).doWork() }
    }

    /**
     * Int.MIN_VALUE marks that nothing was saved.
     */
    private fun savedTemperature() = context.workspacePreferences().get("current_temperature", Int.MIN_VALUE)

    @Test
    fun savesTheRoundedTemperatureAndShowsItInTheSearchBar() {
        // Robolectric's locale is en-US: Fahrenheit.
        locatedAt(45.76, 4.83)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("notifications_search_bar_enabled", true).commit()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // 21.6 from the server, rounded to the nearest whole number, gives 22.
        assertEquals(22, savedTemperature())
        val current = requests.single { it.startsWith("/weather") }
        // The URL doubles as the failure message; units=imperial follows from the en-US locale.
        assertTrue(current, current.contains("lat=45.76") && current.contains("lon=4.83") && current.contains("units=imperial"))
        assertTrue(current, current.contains("packageName=${context.packageName}"))
        val notification = context.getSystemService(NotificationManager::class.java).activeNotifications
            .single { it.id == SearchBarNotificationHelper.NOTIFICATION_ID }.notification
        assertEquals("22°", shadowOf(notification).contentText)
    }

    @Test
    fun withoutLocationOrWeatherTheSavedTemperatureStays() {
        // With no location the worker still reports success, and it makes no request.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(requests.isEmpty())

        locatedAt(45.76, 4.83)
        // A failing weather call still yields success but leaves the saved temperature unwritten.
        status = 500
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(Int.MIN_VALUE, savedTemperature())
    }

    @Test
    fun conditionsNotificationShowsTheWeatherWhileItsSettingIsOn() {
        locatedAt(45.76, 4.83)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        settings.edit().putBoolean("notifications_current_conditions_enabled", true).commit()

        assertEquals(ListenableWorker.Result.success(), runWorker(CurrentConditionsNotificationWorker::class.java))
        val notifications = context.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(notifications.activeNotifications.single { it.id == ConditionsNotificationHelper.NOTIFICATION_ID }.notification)
        // Title is the rounded temperature plus the geocoded city; the text is the capitalised
        // description plus the feels-like value, 20.1 rounded to 20.
        assertEquals("22° Lyon", shown.contentTitle)
        assertEquals("Broken clouds • Feels like 20°", shown.contentText)

        settings.edit().putBoolean("notifications_current_conditions_enabled", false).commit()
        // Once the setting is off, updateOrCancel removes the posted conditions notification.
        ConditionsNotificationHelper.updateOrCancel(context, true)
        assertTrue(notifications.activeNotifications.none { it.id == ConditionsNotificationHelper.NOTIFICATION_ID })
    }
}
