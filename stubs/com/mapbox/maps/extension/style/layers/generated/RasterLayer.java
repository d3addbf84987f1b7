// Stand-in for the Mapbox SDK's raster layer
// (com.mapbox.maps.extension.style.layers.generated.RasterLayer), which no registry here serves:
// a layer's id and the id of the tile source it draws.
package com.mapbox.maps.extension.style.layers.generated;

public class RasterLayer {
    private final String layerId;
    private final String sourceId;

    public RasterLayer(String layerId, String sourceId) {
        this.layerId = layerId;
        this.sourceId = sourceId;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getSourceId() {
        return sourceId;
    }
}
