package easy.launcher

import com.mapbox.maps.extension.style.layers.generated.RasterLayerDsl
import easy.launcher.weather.WeatherMapActivity

/** The style of the weather map's static layer (kind 1): drawn fully opaque. */
class LayerStyleLambda(private val activity: WeatherMapActivity, private val kind: Int) : (RasterLayerDsl) -> Unit {
    override fun invoke(layer: RasterLayerDsl) {
        layer.rasterOpacity(1.0)
    }
}
