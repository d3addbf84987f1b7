package easy.launcher

import com.mapbox.maps.extension.style.layers.generated.RasterLayer

/** One frame of an animated weather map layer: its place, its time and now (both as yyyyMMddHHmm numbers), and its layer. */
class AnimatedLayerFrame(
    @JvmField val index: Int,
    @JvmField val time: Long,
    @JvmField val now: Long,
    @JvmField val rasterLayer: RasterLayer,
)
