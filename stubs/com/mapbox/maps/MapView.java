// Stand-in for the Mapbox SDK's map view (com.mapbox.maps.MapView), which no registry here serves.
// It draws nothing (a plain view) and holds the map and the location component.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap();
    private final LocationComponentPlugin2 locationComponent;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        locationComponent = new LocationComponentPlugin2(context);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** The location component, reached from Kotlin as the location2 extension. */
    public LocationComponentPlugin2 getLocationComponent() {
        return locationComponent;
    }
}
