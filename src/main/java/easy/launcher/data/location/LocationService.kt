/*
 * Finds the device's position for the weather. It checks the location permission first, then asks
 * Google Play services' fused provider for a current fix within a time limit. If that gives
 * nothing, it falls back to the newest last known fix of the platform's enabled providers. The
 * fused client is created on first use. A failing Play services check, fused request or platform
 * lookup yields null instead of throwing.
 */
package easy.launcher.data.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.ralvolia.api.location.LocationApis
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/** The device's position, for the weather. */
class LocationService(val context: Context, val locationApis: LocationApis) {

    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Either the coarse or the fine permission is enough. Without both, getLocation returns null
     * before any provider is asked.
     */
    fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * The current position at the given priority (com.google.android.gms.location.Priority) from
     * Google Play services' fused provider, else the newest last known one of the platform's
     * providers; null without the location permission or any fix.
     */
    suspend fun getLocation(priority: Int): LatLng? {
        if (!hasLocationPermission()) return null
        val playServices = runCatching {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }.getOrDefault(false)
        // A fused request that runs past FIX_TIMEOUT_MILLIS (10 seconds) yields null through the
        // timeout, as does one that throws. Either way control falls through to the last known
        // fix.
        val current = if (!playServices) null else runCatching {
            withTimeoutOrNull(FIX_TIMEOUT_MILLIS) { currentLocationFromFusedLocationProvider(priority) }
        }.onFailure { Timber.w(it, "getLocation: fused location provider failed") }.getOrNull()
        return current ?: lastKnownLocation()
    }

    @Suppress("MissingPermission")
    private fun lastKnownLocation(): LatLng? = runCatching {
        val locationManager = context.getSystemService(LocationManager::class.java)
        // Only enabled providers are asked, and the fix with the largest time, which is the most
        // recent, is kept.
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { LatLng(it.latitude, it.longitude) }
    }.getOrNull()

    companion object {
        private const val FIX_TIMEOUT_MILLIS = 10_000L
    }
}
