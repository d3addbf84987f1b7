package easy.launcher.weather.model

/**
 * A weather map layer (radar, clouds ...): its tiles' URL template with a "{time}" slot, how many
 * minutes of past and future frames it has, and the layer whose tiles show the future frames.
 */
data class MapLayer(
    val id: String,
    val name: String,
    val tileUrlTemplate: String,
    val historyMinutes: Int = 0,
    val futureMinutes: Int = 0,
    val futureLayer: MapLayer? = null,
) {
    /** The tiles' URL at the given time stamp. */
    fun getTileUrl(timestamp: String): String = tileUrlTemplate.replace("{time}", timestamp)

    override fun toString(): String = id
}
