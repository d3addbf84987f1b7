/*
 * Entry point for device discovery: both suspend calls gather SSDP locations on the IO dispatcher,
 * then either build device info for each location or stop at the first supported one.
 */
package com.ralvolia.feature.remote.network.discovery

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DiscoveryService {

    suspend fun discoverDevices(context: Context) = withContext(Dispatchers.IO) {
        getDiscoveredLocations(context).mapNotNull { (location, isRoku) -> fetchDeviceInfo(location, isRoku) }
    }

    suspend fun hasSupportedDevice(context: Context) = withContext(Dispatchers.IO){
        getDiscoveredLocations(context).any { (location, isRoku) -> isSupportedDevice(location, isRoku) }
    }

    // Extracts the value of the Location header from an SSDP response
    fun parseLocationHeader(response: String): String? {
        val pattern = "(?i)Location: (.*?)\r\n".toRegex()
        return pattern.find(response)?.groupValues?.get(1)?.trim()
    }

}
