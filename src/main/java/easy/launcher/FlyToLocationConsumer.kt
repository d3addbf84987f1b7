/*
 * Location consumer that reacts to the first location fix by unregistering itself and flying the
 * map camera to that point. The current zoom is kept, but it is never lower than 6. The concrete
 * subclass must be a CurrentLocationConsumer, which supplies the location component and the map
 * view. Bearing updates and animator-option callbacks are final no-ops, so subclasses cannot react
 * to them.
 */
package easy.launcher

import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer

abstract class FlyToLocationConsumer : LocationConsumer {
    final override fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)?) {

    }

    final override fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)?) {
        // first() throws NoSuchElementException if no point is passed, and any extra points in the
        // same update are ignored.
        val point = location.first()
        // Any subclass that is not a CurrentLocationConsumer fails here with ClassCastException.
        val consumer = this as CurrentLocationConsumer
        // Only the first location fix is needed, so stop listening right away
        consumer.locationComponent.unRegisterLocationConsumer(consumer)
        val mapView = consumer.mapView
        val mapboxMap = mapView.getMapboxMap()
        val cameraPositionBuilder = CameraOptions.Builder()
            .center(point)
        val currentZoom = mapView.getMapboxMap().cameraState.zoom
        // Example: a zoom of 3.5 becomes 6.0, while a zoom of 12 stays at 12.
        val cameraOptions = cameraPositionBuilder.zoom(currentZoom.coerceAtLeast(6.0)).build()
        mapboxMap.flyTo(cameraOptions)
    }

    final override fun onPuckBearingAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) {

    }

    final override fun onPuckLocationAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) {

    }
}
