// Stand-in for the Mapbox SDK's map controller (com.mapbox.maps.MapController), which no registry
// here serves: it hands a loaded style to its map.
package com.mapbox.maps;

public class MapController {
    private final MapboxMap mapboxMap;

    public MapController(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /** The style has loaded: the controller's map takes it. */
    public static void e(MapController controller, Style style) {
        MapboxMap.e(controller.mapboxMap, style);
    }
}
