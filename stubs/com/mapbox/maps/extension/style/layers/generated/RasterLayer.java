// Stand-in for the Mapbox SDK's raster layer
// (com.mapbox.maps.extension.style.layers.generated.RasterLayer), which no registry here serves:
// a layer's id, the id of the tile source it draws and the properties set on it.
package com.mapbox.maps.extension.style.layers.generated;

import java.util.LinkedHashMap;
import java.util.Map;

public class RasterLayer implements RasterLayerDsl {
    private final String layerId;
    private final String sourceId;
    private final Map<String, Object> properties = new LinkedHashMap<>();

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

    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public RasterLayer rasterOpacity(double rasterOpacity) {
        properties.put("raster-opacity", rasterOpacity);
        return this;
    }
}
