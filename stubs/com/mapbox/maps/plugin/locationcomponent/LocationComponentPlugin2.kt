// Stand-in for the Mapbox SDK's location component
// (com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2 and the MapView.location2
// extension), which no registry here serves. Its provider hands registered consumers the device's
// last known position from the platform's LocationManager, when the app may read it.
@file:JvmName("LocationComponentUtils")

package com.mapbox.maps.plugin.locationcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

class LocationComponentPlugin2(private val context: Context) {
    private val provider = DeviceLocationProvider(context)

    fun getLocationProvider(): LocationProvider? = provider
}

val MapView.location2: LocationComponentPlugin2
    get() = locationComponent

/** Gives each consumer, as it registers, the newest last known fix of the platform's providers. */
private class DeviceLocationProvider(private val context: Context) : LocationProvider {
    private val consumers = LinkedHashSet<LocationConsumer>()

    override fun registerLocationConsumer(locationConsumer: LocationConsumer) {
        consumers += locationConsumer
        lastKnownPoint()?.let { locationConsumer.onLocationUpdated(it) }
    }

    override fun unRegisterLocationConsumer(locationConsumer: LocationConsumer) {
        consumers -= locationConsumer
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownPoint(): Point? = runCatching {
        val manager = context.applicationContext.getSystemService(LocationManager::class.java)
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?.let { Point.fromLngLat(it.longitude, it.latitude) }
    }.getOrNull()
}
