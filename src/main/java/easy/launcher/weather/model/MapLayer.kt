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

    companion object {
        /** The weather service's map tiles; the system property weather.api.url points them elsewhere, as the service. */
        private val tilesUrl = (System.getProperty("weather.api.url") ?: "https://weather.app.example/api/v1/") + "tiles/"

        /** The forecast radar, for the frames after now. */
        @JvmField
        val FUTURE_RADAR = MapLayer("future_radar", "Future radar", tilesUrl + "future_radar/{time}/{z}/{x}/{y}.png")

        /** The radar of the last two hours, then the forecast radar of the next hour. */
        @JvmField
        val PAST_RADAR = MapLayer("past_radar", "Radar", tilesUrl + "radar/{time}/{z}/{x}/{y}.png", 120, 60, FUTURE_RADAR)

        @JvmField
        val CLOUDS = MapLayer("clouds", "Clouds", tilesUrl + "clouds/{time}/{z}/{x}/{y}.png")

        @JvmField
        val TEMPERATURE = MapLayer("temperature", "Temperature", tilesUrl + "temperature/{time}/{z}/{x}/{y}.png")
    }
}
