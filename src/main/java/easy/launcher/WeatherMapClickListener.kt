/*
 * Handles the weather map's buttons, with the action code choosing the behavior: locating the
 * user, zooming in or out by one level, or toggling the layer animation. All the state it reads
 * and changes, such as the binding, layers, playing flag, tick runnable and animation handler,
 * lives on WeatherMapActivity.
 */
package easy.launcher

import android.Manifest
import android.view.HapticFeedbackConstants
import android.view.View
import com.ralvolia.core.analytics.Analytics
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.location2
import easy.launcher.weather.WeatherMapActivity
import timber.log.Timber

class WeatherMapClickListener(private val activity: WeatherMapActivity, private val action: Int): View.OnClickListener {
    override fun onClick(it: View) {
        val activity = activity
        when(action) {
            0 -> {
                    Timber.d("onCreate: myLocationButton clicked")
                    // Either fine or coarse permission counts as location enabled, and the result
                    // is recorded as a user property before branching.
                    val isLocationEnabled =
                        activity.checkAnyPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    AnalyticsLogger.getAnalytics().setUserProperty("location_enabled", isLocationEnabled.toString())
                    if (isLocationEnabled) {
                        activity.binding?.mapView?.apply {
                            // A consumer is registered on the map's location provider; when there
                            // is no provider, nothing happens.
                            location2.getLocationProvider()?.let { provider ->
                                provider.registerLocationConsumer(CurrentLocationConsumer(provider, this))
                            }
                        }
                    } else {
                        activity.locationHelper.request()
                    }
                }
            1 -> {
                    Timber.d("onCreate: zoomInButton clicked")
                    activity.binding?.mapView?.getMapboxMap()?.apply {
                        // Zoom changes by one level from the current camera zoom, so 10.0 becomes
                        // 11.0 through an animated flyTo; zooming out below mirrors this.
                        flyTo(CameraOptions.Builder().zoom(cameraState.zoom + 1.0).build())
                    }
                }
            2 -> {
                    Timber.d("onCreate: zoomOutButton clicked")
                    activity.binding?.mapView?.getMapboxMap()?.apply {
                        flyTo(CameraOptions.Builder().zoom(cameraState.zoom - 1.0).build())
                    }
                }
            else -> {
                Timber.d("onCreate: animationToggleButton clicked")
                it?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // An animation in progress is stopped first. The current raster layer is sent a
                // LayerCommand with its layer id, and the last of the previous layers becomes
                // current.
                if (activity.isAnimating) {
                    activity.isAnimating = false
                    activity.currentLayer?.rasterLayer?.layerId?.let { it1 ->
                        activity.runCommand(
                            LayerCommand(it1, 20)
                        )
                    }
                    activity.currentLayer = activity.previousLayers.lastOrNull()
                }
                // Then the play state flips. Pausing removes the pending tick and shows the play
                // icon. Playing reuses or creates the tick runnable, posts it after 600 ms and
                // shows the pause icon.
                if (activity.isPlaying) {
                    activity.animationTick?.let { activity.animationHandler.removeCallbacks(it) }
                    activity.isPlaying = false
                    activity.binding?.playPauseButton?.setImageResource(DrawableIds.ic_baseline_play_arrow_24)
                } else {
                    // Reusing the existing tick lets a later removeCallbacks cancel the same
                    // object that was posted.
                    activity.animationTick = activity.animationTick ?: AnimationTickRunnable(activity, 22)
                    activity.animationTick?.let {
                        activity.animationHandler.postDelayed(
                            it,
                            600
                        )
                    }
                    activity.isPlaying = true
                    activity.binding?.playPauseButton?.setImageResource(DrawableIds.ic_baseline_pause_24)
                }
            }
        }
    }
}
