/*
 * Collects device description URLs by running one SSDP search per search target in parallel, all
 * writing into one set of (location, isRoku) pairs. Returns an empty set without searching when
 * the active network is neither Wi-Fi nor Ethernet.
 */
package com.ralvolia.feature.remote.network.discovery

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun getDiscoveredLocations(context: Context): Set<Pair<String, Boolean>> = withContext(Dispatchers.IO) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    // Discovery only runs on Wi-Fi or Ethernet
    if (networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true && networkInfo?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) != true) {
        return@withContext emptySet()
    }

    // Shared by every launched search, and ssdpSearch locks it on each add. A location found under
    // both roku:ecp and another target appears twice, once with each flag.
    val discoveredLocations: MutableSet<Pair<String, Boolean>> = mutableSetOf()

    val ssdpAddress = SsdpSettings.address
    val ssdpPort = SsdpSettings.port

    val searchTargets = listOf(
        "ssdp:all",
        "urn:schemas-upnp-org:device:MediaRenderer:1",
        "urn:dial-multiscreen-org:service:dial:1",
        "upnp:rootdevice",
        "urn:schemas-sony-com:service:X_Telepathy:1",
        "urn:schemas-kinoma-com:device:shell:1",
        "roku:ecp",
    )

    // coroutineScope waits for every launched search to finish before the set is returned.
    coroutineScope {
        searchTargets.forEach { st ->
            launch {
                ssdpSearch(st, ssdpAddress, ssdpPort, discoveredLocations)
            }
        }
    }

    discoveredLocations
}
