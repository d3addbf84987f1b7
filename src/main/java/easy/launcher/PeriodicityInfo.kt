/*
 * Holds a repeat interval and a flex interval in milliseconds, with equality based on both values.
 */
package easy.launcher

class PeriodicityInfo(
    val repeatIntervalMillis: Long,
    val flexIntervalMillis: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class.
        if (other == null || javaClass != other.javaClass) return false
        other as PeriodicityInfo
        return other.repeatIntervalMillis == repeatIntervalMillis &&
            other.flexIntervalMillis == flexIntervalMillis
    }

    override fun hashCode(): Int {
        // Combines the two fields as 31 * hash(repeat) + hash(flex).
        return 31 * repeatIntervalMillis.hashCode() + flexIntervalMillis.hashCode()
    }

    override fun toString(): String {
        return "PeriodicityInfo{repeatIntervalMillis=$repeatIntervalMillis, flexIntervalMillis=$flexIntervalMillis}"
    }
}
