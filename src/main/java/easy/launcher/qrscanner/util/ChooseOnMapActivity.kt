/*
 * Hosts a MapView as the whole screen and forwards each lifecycle step to it, as MapView requires.
 * Taps go to the listener that is set once the map is ready. The OK menu item is shown only while
 * a marker exists, and choosing it returns the marker's position and closes the screen.
 */
package easy.launcher.qrscanner.util

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import easy.launcher.BaseActivity
import easy.launcher.ListenerDispatcher

/**
 * A map to choose a point on: a tap marks it (ListenerDispatcher's onMapClick) and the menu's
 * item returns it as the "latitude" and "longitude" extras.
 */
class ChooseOnMapActivity : BaseActivity() {
    @JvmField var marker: Marker? = null
    private lateinit var mapView: MapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = MapView(this)
        mapView.onCreate(savedInstanceState)
        setContentView(mapView)
        mapView.getMapAsync { map -> map.setOnMapClickListener(ListenerDispatcher(0, this, map)) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, android.R.id.button1, Menu.NONE, android.R.string.ok)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Runs on each menu rebuild, so the item appears only after a rebuild that finds a marker
        // set.
        menu.findItem(android.R.id.button1).isVisible = marker != null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no marker, nothing is returned and the default handling applies.
        val position = marker?.position ?: return super.onOptionsItemSelected(item)
        setResult(RESULT_OK, Intent().putExtra("latitude", position.latitude).putExtra("longitude", position.longitude))
        finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }
}
