/*
 * Points the weather API at a local JDK HttpServer that records each request URI and answers the
 * reverse geocoding and onecall paths with fixed JSON. setUp starts the server on a free loopback
 * port and sets the weather.api.url system property before the providers start. tearDown stops it
 * and clears the property. locatedAt grants coarse location and feeds a network fix to the shadow
 * LocationManager, and waitFor polls for up to ten seconds while requests run off the main thread.
 * The tests cover the forecast rows and the map's zoom, playback, location permission flow and
 * layers.
 */
package easy.launcher.weather

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Point
import com.sun.net.httpserver.HttpServer
import easy.launcher.AppStart
import easy.launcher.R
import easy.launcher.weather.model.MapLayer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** G2: the forecast screen shows the forecast of the device's position; the radar map opens from it. */
@RunWith(RobolectricTestRunner::class)
class WeatherScreensTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 uses the default. The base URL
     * later reads the chosen port from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Filled on the server's thread and read by the tests after waitFor.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        // One handler serves all paths: it records the URI and picks a body by path prefix. Any
        // other path gets an empty JSON object.
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            requests += uri
            val body = when {
                uri.startsWith("/geocode/reverse") -> """[{"name":"Lyon","state":"Auvergne-Rhone-Alpes","country":"FR"}]"""
                uri.startsWith("/onecall") -> """{"lat":45.76,"lon":4.83,
                    "current":{"dt":1700000000,"main":{"temp":21.6,"feels_like":20.1},"weather":[{"description":"broken clouds","icon":"04d"}]},
                    "daily":[{"dt":1700000000,"min":10.2,"max":18.7,"pop":0.3,"weather":[{"icon":"10d"}]},
                             {"dt":1700086400,"min":8.0,"max":15.4,"pop":0.0,"weather":[{"icon":"01d"}]}]}"""
                else -> "{}"
            }.toByteArray()
            // Sends the exact body length, so the client reads a fixed-length response before the
            // stream is closed.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before the providers start, since the weather client is expected to take its base
        // URL from this property.
        System.setProperty("weather.api.url", "http://localhost:${server.address.port}/")
        AppStart.startProviders()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Cleared so the property does not leak into later tests.
        System.clearProperty("weather.api.url")
    }

    private fun locatedAt(lat: Double, lon: Double) {
        // Only coarse location is granted here; the map tests grant fine location separately where
        // they need it.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = lat; longitude = lon; time = System.currentTimeMillis()
            }
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        // Ten-second deadline; the loop ends as soon as condition holds.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round runs pending main-thread work, then sleeps so the background network
            // calls can make progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs work posted by the final result, even after a timeout. waitFor never
        // fails by itself, so a timeout shows up in the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.texts(position: Int, vararg ids: Int): List<String> {
        // Lays the list out at 1080 by 4000 so rows are bound and findViewHolderForAdapterPosition
        // returns holders for visible positions.
        measure(0, 0); layout(0, 0, 1080, 4000)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        // An id of 0 means the row view itself is the TextView; any other id reads the TextView
        // with that id inside the row.
        return ids.map { (if (it == 0) row else row.findViewById<TextView>(it)).let { view -> (view as TextView).text.toString() } }
    }

    @Test
    fun forecastScreenShowsTheForecastHereAndOpensTheRadarMap() {
        locatedAt(45.76, 4.83)
        val activity = Robolectric.buildActivity(WeatherMainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.weather_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // Robolectric's locale is en-US: Fahrenheit.
        val forecast = requests.single { it.startsWith("/onecall") }
        // The query must carry the located position and imperial units; the request string is the
        // failure message.
        assertTrue(forecast, forecast.contains("lat=45.76") && forecast.contains("lon=4.83") && forecast.contains("units=imperial"))
        // Joined from the reverse geocoding answer's name, state and country.
        assertEquals("Lyon, Auvergne-Rhone-Alpes, FR", activity.findViewById<TextView>(R.id.weather_location).text.toString())
        // The current conditions, one row a day, then the radar map.
        assertEquals(4, list.adapter!!.itemCount)
        // 21.6 rounds to 22 and feels_like 20.1 to 20, and the description is shown capitalised.
        assertEquals(listOf("22°", "Broken clouds", "Feels like 20°"), list.texts(0,
            R.id.weather_current_temperature, R.id.weather_current_description, R.id.weather_current_feels_like))
        // Day one: max 18.7 rounds to 19 and min 10.2 to 10, and a pop of 0.3 shows as 30%.
        assertEquals(listOf("19° / 10°", "30%"), list.texts(1, R.id.weather_daily_temperatures, R.id.weather_daily_pop))
        // Day two: 15.4 and 8.0 give 15 and 8, and a pop of 0.0 leaves the text empty.
        assertEquals(listOf("15° / 8°", ""), list.texts(2, R.id.weather_daily_temperatures, R.id.weather_daily_pop))

        // The fourth row is the radar map; clicking it starts WeatherMapActivity.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(WeatherMapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun radarMapShowsThePastRadarZoomsAndFliesToMyLocationOncePermitted() {
        val activity = Robolectric.buildActivity(WeatherMapActivity::class.java).setup().get()
        val views = activity.binding!!
        val map = views.mapView.getMapboxMap()
        assertEquals(MapLayer.PAST_RADAR, activity.shownLayer)

        views.zoomInButton.performClick()
        views.zoomInButton.performClick()
        // Two zoom-ins reach 5.0 and one zoom-out returns to 4.0, so each click moves the zoom by
        // 1 and the map starts at 3.0.
        assertEquals(5.0, map.cameraState.zoom, 0.0)
        views.zoomOutButton.performClick()
        assertEquals(4.0, map.cameraState.zoom, 0.0)

        // The player button plays and pauses the frames, showing the other action's icon.
        views.playPauseButton.performClick()
        assertTrue(activity.isPlaying)
        // createdFromResId tells which drawable resource the button now shows.
        assertEquals(R.drawable.ic_baseline_pause_24, shadowOf(views.playPauseButton.drawable).createdFromResId)
        views.playPauseButton.performClick()
        assertFalse(activity.isPlaying)
        assertEquals(R.drawable.ic_baseline_play_arrow_24, shadowOf(views.playPauseButton.drawable).createdFromResId)

        // Without the permission, my location asks for it; refused, the app's settings open.
        views.myLocationButton.performClick()
        var request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // -1 is PackageManager.PERMISSION_DENIED for both permissions; the activity is then
        // expected to open its app details settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        // A refusal leaves the camera at the origin.
        assertEquals(Point.fromLngLat(0.0, 0.0), map.cameraState.center)

        // Granted (on a new screen: the platform takes one request at a time), the map flies to
        // the device's position, zooming in to 6.
        val second = Robolectric.buildActivity(WeatherMapActivity::class.java).setup().get()
        second.binding!!.myLocationButton.performClick()
        request = shadowOf(second).lastRequestedPermission
        // The fix is simulated before the grant result, so a position is available when the
        // activity asks for one.
        locatedAt(45.76, 4.83)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 0 is PackageManager.PERMISSION_GRANTED for both permissions.
        second.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        val secondMap = second.binding!!.mapView.getMapboxMap()
        assertEquals(Point.fromLngLat(4.83, 45.76), secondMap.cameraState.center)
        assertEquals(6.0, secondMap.cameraState.zoom, 0.0)

        // Once permitted, my location flies there at once, keeping a closer zoom.
        repeat(4) { views.zoomInButton.performClick() }
        views.myLocationButton.performClick()
        assertEquals(Point.fromLngLat(4.83, 45.76), map.cameraState.center)
        assertEquals(8.0, map.cameraState.zoom, 0.0)
    }

    @Test
    fun approximateLocationIsEnoughForMyLocation() {
        val activity = Robolectric.buildActivity(WeatherMapActivity::class.java).setup().get()
        activity.binding!!.myLocationButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        locatedAt(45.76, 4.83)
        // Coarse granted (0) with fine denied (-1) must still centre the map on the fix; locatedAt
        // has granted coarse location to the context.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, -1))
        assertEquals(Point.fromLngLat(4.83, 45.76), activity.binding!!.mapView.getMapboxMap().cameraState.center)
    }

    @Test
    fun radarLayerIsAddedWithItsTimelineAndAChipSwitchesIt() {
        val activity = Robolectric.buildActivity(WeatherMapActivity::class.java).setup().get()
        val views = activity.binding!!
        val style = views.mapView.getMapboxMap().style!!
        // Two hours of past radar and one of forecast, a frame each 10 minutes: 19 frames, now's drawn.
        assertEquals(19, activity.animatedLayers.size)
        // The style holds exactly layer_0 through layer_18, in order.
        assertEquals((0 until 19).map { "layer_$it" }, style.styleLayerIds)
        // Twelve past frames of 10 minutes cover two hours, so layer_12 is the current frame and
        // the only opaque one, and layer_0 is two hours back.
        assertEquals(1.0, style.getStyleLayerProperty("layer_12", "raster-opacity"))
        assertEquals(0.0, style.getStyleLayerProperty("layer_0", "raster-opacity"))
        assertEquals(android.view.View.VISIBLE, views.timelineContainer.visibility)
        // The seek bar's max is the last frame index: 18 for 19 frames.
        assertEquals(18, views.timelineSeekBar.max)

        // The clouds chip lists the clouds layer; chosen, it replaces the radar's frames.
        views.mapLayerGroupsChipGroup.check(R.id.map_layer_group_clouds)
        val layers = views.mapLayersList
        // Id 0 reads the row view itself as the text.
        assertEquals(listOf("Clouds"), layers.texts(0, 0))
        layers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Choosing clouds removes all 19 radar frames and leaves one layer.
        assertEquals(listOf("layer_clouds"), style.styleLayerIds)
        @Suppress("UNCHECKED_CAST")
        val tiles = style.getStyleSourceProperty("source_clouds", "tiles") as List<String>
        // The tile URL template must contain the clouds path; the URL is the failure message.
        assertTrue(tiles.single(), tiles.single().contains("/tiles/clouds/"))
        // A single static layer has no timeline to show.
        assertEquals(android.view.View.GONE, views.timelineContainer.visibility)
    }
}
