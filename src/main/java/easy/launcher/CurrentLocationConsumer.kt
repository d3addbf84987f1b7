package easy.launcher

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.LocationProvider

/** Flies the map view to the first position its location provider gives, then stops listening. */
class CurrentLocationConsumer(
    @JvmField val locationComponent: LocationProvider,
    @JvmField val mapView: MapView,
) : FlyToLocationConsumer()
