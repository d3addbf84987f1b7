package easy.launcher

import easy.launcher.weather.model.MapLayer

/** A row of the weather map's layer list: one layer the user can show. */
class MapLayerItem(@JvmField val layer: MapLayer) : ListItem, ItemFilter {
    override val layoutRes: Int = R.layout.activity_weather_map_layer_item

    override fun accepts(item: ListItem): Boolean = item is MapLayerItem && layer == item.layer

    override fun rejects(item: ListItem): Boolean = item is MapLayerItem && layer.id == item.layer.id
}
