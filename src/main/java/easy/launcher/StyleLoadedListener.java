/*
 * Handles a map style finishing loading, with the branch chosen by kind. Kind 0 passes the target
 * and style to a static MapController method, and kind 1 does the same with a static MapboxMap
 * method. Any other kind makes the target weather map activity show the past radar layer. The
 * target must match its kind, because each branch casts it to a different type.
 */
package easy.launcher;

import com.mapbox.maps.MapController;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;

import easy.launcher.weather.WeatherMapActivity;
import easy.launcher.weather.model.MapLayer;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final int kind;
    public final Object target;

    public StyleLoadedListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.mapbox.maps.Style.OnStyleLoaded
    public final void onStyleLoaded(Style style) {
        MapboxMap mapboxMap;
        MapController mapController;
        switch (this.kind) {
            case 0:
                mapController = (MapController) this.target;
                MapController.e(mapController, style);
                return;
            case 1:
                mapboxMap = (MapboxMap) this.target;
                MapboxMap.e(mapboxMap, style);
                return;
            default:
                int i = WeatherMapActivity.defaultLayerIndex;
                WeatherMapActivity weatherMapActivity = (WeatherMapActivity) this.target;
                weatherMapActivity.showLayer(MapLayer.PAST_RADAR);
                return;
        }
    }
}
