// Stand-in for the Mapbox SDK's raster layer DSL
// (com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl, rasterLayer), which no registry
// here serves: the properties a raster layer's block sets.
package com.mapbox.maps.extension.style.layers.generated

interface RasterLayerDsl {
    fun rasterOpacity(rasterOpacity: Double): RasterLayer
}

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayerDsl.() -> Unit): RasterLayer =
    RasterLayer(layerId, sourceId).apply(block)
