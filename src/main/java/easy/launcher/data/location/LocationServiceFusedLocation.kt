/*
 * Asks the fused location client once for the current location at the given priority and returns
 * it as a LatLng, or null if no location comes back.
 */
package easy.launcher.data.location

import android.annotation.SuppressLint

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource

import kotlinx.coroutines.tasks.await

@SuppressLint("MissingPermission")
@Throws(SecurityException::class)
internal suspend fun LocationService.currentLocationFromFusedLocationProvider(priority: Int): LatLng? {
    val tokenSource = CancellationTokenSource()
    val token = tokenSource.token
    val currentOrLastLocation = fusedLocationClient.getCurrentLocation(priority, token)
    // await suspends until the task finishes; a null Location gives null.
    return currentOrLastLocation.await()?.let { return LatLng(it.latitude, it.longitude) }
}
