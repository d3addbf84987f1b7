/*
 * Shows the forecast list and the place name, both observed from WeatherMainViewModel. Loading
 * starts through LocationHelper, whose callback calls load with an intent for the radar map; the
 * view model turns that intent into the list's last row. Each new list also turns off the
 * pull-to-refresh spinner.
 */
package easy.launcher.weather

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import easy.launcher.EntityAdapter
import easy.launcher.LocationHelper
import easy.launcher.R
import easy.launcher.checkAnyPermission
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The forecast screen: current conditions, the days ahead and a way to the radar map. */
class WeatherMainActivity : AppCompatActivity() {
    val viewModel: WeatherMainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weather_main)
        val adapter = EntityAdapter(this)
        val list = findViewById<RecyclerView>(R.id.weather_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.weather_swipe_refresh)
        // Every update turns the refresh indicator off, even when the new list is empty.
        viewModel.weatherState.observe(this) { items ->
            adapter.setItems(items)
            swipeRefresh.isRefreshing = false
        }
        // Empty parts are dropped before joining: city "Lyon", state "" and country "FR" give
        // "Lyon, FR". A null place clears the text.
        viewModel.location.observe(this) { place ->
            findViewById<TextView>(R.id.weather_location).text =
                place?.let { listOf(it.city, it.state, it.country).filter(String::isNotEmpty).joinToString(", ") }
        }
        // The forecast is for the device's position: without the permission, it is asked for first.
        val locationHelper = LocationHelper(this, null) { viewModel.load(Intent(this, WeatherMapActivity::class.java)) }
        // Holding either coarse or fine location is enough to go straight to the location request.
        if (checkAnyPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationHelper.locationRequest()
        } else {
            locationHelper.request()
        }
    }

    companion object {
        @JvmField
        var MAIN_CODE = 0
    }
}
