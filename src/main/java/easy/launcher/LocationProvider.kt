package easy.launcher

import android.content.Context
import android.location.Location

/** The device's position for local content, and the tag of the place it is in. */
interface LocationProvider {
    fun hasPermission(context: Context): Boolean

    suspend fun getCurrentLocationOrNull(): Location?

    /** The place's tag ("city_state_country", as LocationData ids are made), or null when unknown. */
    suspend fun getLocationTag(context: Context, location: Location): String?
}
