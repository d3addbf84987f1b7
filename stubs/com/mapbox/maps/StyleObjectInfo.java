// Stand-in for the Mapbox SDK's style object info (com.mapbox.maps.StyleObjectInfo), which no
// registry here serves: the id of a layer or source of a style.
package com.mapbox.maps;

public class StyleObjectInfo {
    private final String id;

    public StyleObjectInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
