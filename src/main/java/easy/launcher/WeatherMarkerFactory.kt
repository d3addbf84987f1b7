package easy.launcher

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/** Map markers of the saved weather places. */
object WeatherMarkerFactory {
    /** A marker at the place, labelled with its city. */
    @JvmStatic
    fun createMarker(location: SavedLocation): PointAnnotationOptions =
        PointAnnotationOptions()
            .withPoint(Point.fromLngLat(location.longitude, location.latitude))
            .withTextField(location.city)
}
