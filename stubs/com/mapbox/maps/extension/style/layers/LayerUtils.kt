// Stand-in for the Mapbox SDK's layer extension (com.mapbox.maps.extension.style.layers.addLayerBelow),
// which no registry here serves: the layer, its source and properties go into the style below another.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.RasterLayer

fun Style.addLayerBelow(layer: RasterLayer, below: String?) =
    addStyleLayer(layer.layerId, layer.properties + ("source" to layer.sourceId), below)
