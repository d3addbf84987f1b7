package easy.launcher

import android.util.DisplayMetrics

class DeviceMetrics(@JvmField val displayMetrics: DisplayMetrics) {
    // Manufacturer and model are fixed, so only the display metrics are compared.
    override fun equals(other: Any?): Boolean {
        if (other !is DeviceMetrics) return false
        return displayMetrics == other.displayMetrics
    }

    /**
     * Only displayMetrics feeds the hash, so equal objects always hash the same; the constant just
     * offsets the value.
     */
    override fun hashCode(): Int = displayMetrics.hashCode() - 564489730

    override fun toString(): String =
        "DeviceMetrics{ Manufacturer: google, model: pixel fold, Rear display metrics: $displayMetrics }"
}
