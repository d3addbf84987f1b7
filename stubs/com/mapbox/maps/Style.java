// Stand-in for the Mapbox SDK's map style (com.mapbox.maps.Style), which no registry here serves.
// There is no renderer: the style keeps its URI, the ids and properties of the layers added to it,
// in drawing order, and the tile sources with their properties.
package com.mapbox.maps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12";

    private final String styleUri;
    private final List<String> layerIds = new ArrayList<>();
    private final Map<String, Map<String, Object>> layerProperties = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> sourceProperties = new LinkedHashMap<>();

    public Style(String styleUri) {
        this.styleUri = styleUri;
    }

    public String getStyleURI() {
        return styleUri;
    }

    /** Adds a layer with the given id on top of the others. */
    public void addLayer(String layerId) {
        layerIds.add(layerId);
        layerProperties.put(layerId, new LinkedHashMap<>());
    }

    /** Adds a layer below the layer with id [below], or on top when there is no such layer. */
    public void addStyleLayer(String layerId, Map<String, Object> properties, String below) {
        int index = layerIds.indexOf(below);
        layerIds.add(index >= 0 ? index : layerIds.size(), layerId);
        layerProperties.put(layerId, new LinkedHashMap<>(properties));
    }

    public void removeStyleLayer(String layerId) {
        layerIds.remove(layerId);
        layerProperties.remove(layerId);
    }

    public List<StyleObjectInfo> getStyleLayers() {
        List<StyleObjectInfo> layers = new ArrayList<>();
        for (String id : layerIds) {
            layers.add(new StyleObjectInfo(id));
        }
        return layers;
    }

    public void addStyleSource(String sourceId, Map<String, Object> properties) {
        sourceProperties.put(sourceId, new LinkedHashMap<>(properties));
    }

    public void removeStyleSource(String sourceId) {
        sourceProperties.remove(sourceId);
    }

    public List<StyleObjectInfo> getStyleSources() {
        List<StyleObjectInfo> sources = new ArrayList<>();
        for (String id : sourceProperties.keySet()) {
            sources.add(new StyleObjectInfo(id));
        }
        return sources;
    }

    public Object getStyleSourceProperty(String sourceId, String property) {
        Map<String, Object> properties = sourceProperties.get(sourceId);
        return properties != null ? properties.get(property) : null;
    }

    public boolean styleLayerExists(String layerId) {
        return layerIds.contains(layerId);
    }

    public List<String> getStyleLayerIds() {
        return new ArrayList<>(layerIds);
    }

    /** Sets one property of a layer; false when there is no such layer. */
    public boolean setStyleLayerProperty(String layerId, String property, Object value) {
        Map<String, Object> properties = layerProperties.get(layerId);
        if (properties == null) {
            return false;
        }
        properties.put(property, value);
        return true;
    }

    public Object getStyleLayerProperty(String layerId, String property) {
        Map<String, Object> properties = layerProperties.get(layerId);
        return properties != null ? properties.get(property) : null;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
