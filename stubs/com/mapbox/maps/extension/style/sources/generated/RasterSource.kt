// Stand-in for the Mapbox SDK's raster tile source and its builder
// (com.mapbox.maps.extension.style.sources.generated.RasterSource, rasterSource), which no registry
// here serves: a source id and the properties the builder sets, under the style spec's names.
package com.mapbox.maps.extension.style.sources.generated

class RasterSource(val sourceId: String, val properties: Map<String, Any>) {
    class Builder(private val sourceId: String) {
        private val properties = LinkedHashMap<String, Any>()

        fun tiles(value: List<String>) = apply { properties["tiles"] = value }
        fun tileSize(value: Long) = apply { properties["tileSize"] = value }
        fun minzoom(value: Long) = apply { properties["minzoom"] = value }
        fun maxzoom(value: Long) = apply { properties["maxzoom"] = value }
        fun volatile(value: Boolean) = apply { properties["volatile"] = value }
        fun prefetchZoomDelta(value: Long) = apply { properties["prefetch-zoom-delta"] = value }
        fun minimumTileUpdateInterval(value: Double) = apply { properties["minimum-tile-update-interval"] = value }
        fun build() = RasterSource(sourceId, properties)
    }
}

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit): RasterSource =
    RasterSource.Builder(id).apply(block).build()
