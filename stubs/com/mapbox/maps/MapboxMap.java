// Stand-in for the Mapbox SDK's map (com.mapbox.maps.MapboxMap), which no registry here serves.
// There is no renderer or tile download: the map keeps its camera and its loaded style.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), 0.0);
    private Style style;
    private final List<Style.OnStyleLoaded> waiting = new ArrayList<>();

    public CameraState getCameraState() {
        return cameraState;
    }

    /** Moves the camera at once; values the options leave null stay. */
    public void setCamera(CameraOptions options) {
        Point center = options.getCenter() != null ? options.getCenter() : cameraState.getCenter();
        double zoom = options.getZoom() != null ? options.getZoom() : cameraState.getZoom();
        cameraState = new CameraState(center, zoom);
    }

    /** Loads the style with the given URI; the callback gets it once it is loaded. */
    public void loadStyleUri(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        if (onStyleLoaded != null) {
            waiting.add(onStyleLoaded);
        }
        e(this, new Style(styleUri));
    }

    /** The style has loaded: the map keeps it and hands it to the callbacks waiting for it. */
    public static void e(MapboxMap map, Style style) {
        map.style = style;
        List<Style.OnStyleLoaded> callbacks = new ArrayList<>(map.waiting);
        map.waiting.clear();
        for (Style.OnStyleLoaded callback : callbacks) {
            callback.onStyleLoaded(style);
        }
    }

    /** The loaded style, or null while none is loaded. */
    public Style getStyle() {
        return style;
    }

    /** Hands the style to the callback now if it is loaded, else once it loads. */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            waiting.add(onStyleLoaded);
        }
    }
}
