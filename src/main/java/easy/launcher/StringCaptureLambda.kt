package easy.launcher

import com.mapbox.maps.extension.style.sources.generated.RasterSource

/**
 * The raster source of one frame of an animated weather map layer (kind 21): the captured tile URL,
 * with the zoom range and tile size of the static layer's source (SwitchLambda2 12).
 */
class StringCaptureLambda(private val value: String, private val kind: Int) : (RasterSource.Builder) -> Unit {
    override fun invoke(builder: RasterSource.Builder) {
        builder.minzoom(3)
        builder.maxzoom(8)
        builder.tiles(listOf(value))
        builder.tileSize(256)
    }
}
