package easy.launcher

import androidx.annotation.DrawableRes

/** The current conditions the weather card shows: icon, temperature, units, place and condition line. */
data class DefaultImage(
    @DrawableRes val icon: Int,
    val temp: String,
    val units: String,
    val location: String,
    val condition: String,
) {
    companion object {
        /** What the card shows before any conditions are known. */
        @JvmField
        val forestOne = DefaultImage(R.drawable.ic_weather, "-", "C", "-", "-")
    }
}
