package easy.launcher

/** A place the user saved for the weather, a row of the "location" table of the weather database. */
class SavedLocation(
    @JvmField val id: Long,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val city: String,
    @JvmField val state: String,
    @JvmField val country: String,
)
