package easy.launcher

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl

/** The style of one frame's layer: only the frame of now is drawn at first, the others stay transparent. */
class FrameVisibilityConfig(private val isNow: Boolean) : (RasterLayerDsl) -> Unit {
    override fun invoke(layer: RasterLayerDsl) {
        layer.rasterOpacity(if (isNow) 1.0 else 0.0)
    }
}
