package easy.launcher

import com.mapbox.maps.Style

/** A change of one map layer once the style is loaded: kind 20 hides the layer, any other kind shows it. */
class LayerCommand(private val layerId: String, private val kind: Int) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        style.setStyleLayerProperty(layerId, "raster-opacity", if (kind == 20) 0.0 else 1.0)
    }
}
