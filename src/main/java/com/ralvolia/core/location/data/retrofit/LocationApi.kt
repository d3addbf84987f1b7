/*
 * Gives the location features the device's newest last known position and a place id for a
 * position. getCurrentLocationOrNull first checks permission through hasPermission and then
 * compares the cached fixes of every enabled provider. getLocationTag asks the platform geocoder
 * on the IO dispatcher and turns the first address into an id with LocationData.getLocationId.
 */
package com.ralvolia.core.location.data.retrofit

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.ralvolia.core.location.data.model.LocationData
import easy.launcher.LocationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The platform's last position and the place at it (by the platform's geocoder). */
class LocationApi(private val context: Context) : LocationProvider {

    /**
     * Either coarse or fine permission is enough for true.
     */
    override fun hasPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** The newest last known fix of the enabled providers; null without permission or fix. */
    @Suppress("MissingPermission")
    override suspend fun getCurrentLocationOrNull(): Location? {
        if (!hasPermission(context)) return null
        val locationManager = context.getSystemService(LocationManager::class.java)
        return runCatching {
            // Providers with no cached fix drop out. For example, fixes at times 1000 and 2000
            // give the one at 2000. No fixes at all, or any exception, give null.
            locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull()
    }

    @Suppress("DEPRECATION")
    override suspend fun getLocationTag(context: Context, location: Location): String? = withContext(Dispatchers.IO) {
        runCatching {
            // At most one address is requested. A null or empty answer, or a geocoder error, gives
            // a null tag.
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        }.getOrNull()?.let { LocationData.getLocationId(it.locality, it.adminArea, it.countryCode) }
    }
}
