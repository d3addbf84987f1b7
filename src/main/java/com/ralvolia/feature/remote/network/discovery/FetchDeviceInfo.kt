/*
 * Downloads the device description at an SSDP location and turns it into a DiscoveryDeviceInfo.
 * Fields are pulled by regex from the raw XML text, the device type comes from the Roku flag or
 * the manufacturer, and the host of the location URL becomes the IP address; any failure yields
 * null.
 */
package com.ralvolia.feature.remote.network.discovery

import com.ralvolia.feature.remote.network.discovery.models.DiscoveryDeviceInfo
import com.ralvolia.feature.remote.network.utils.DeviceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun fetchDeviceInfo(location: String, isRoku: Boolean): DiscoveryDeviceInfo? = withContext(Dispatchers.IO) {
    try {
        val url = URL(location)
        val con = url.openConnection() as HttpURLConnection
        con.requestMethod = "GET"
        con.connectTimeout = 5000
        con.readTimeout = 5000
        // The connection is closed whether or not the read succeeds, and a read error still
        // reaches the outer catch.
        val response = try {
            con.inputStream.bufferedReader().use { it.readText() }
        } finally {
            con.disconnect()
        }

        // Each tag is matched on its first occurrence and stays null if absent; only type and host
        // decide whether a result is built.
        val fn = "<friendlyName>(.*?)</friendlyName>".toRegex().find(response)?.groupValues?.get(1)
        val udn = "<UDN>(.*?)</UDN>".toRegex().find(response)?.groupValues?.get(1)
        val manufacturer = "<manufacturer>(.*?)</manufacturer>".toRegex().find(response)?.groupValues?.get(1)
        val mac = "<wifiMac>(.*?)</wifiMac>".toRegex().find(response)?.groupValues?.get(1)
        // Order matters: the Roku flag wins, LG needs the exact manufacturer string while the
        // others need only a substring, and Google and Sony both map to Android.
        val type = when {
            isRoku -> DeviceType.Roku
            manufacturer?.contains("Roku") == true -> DeviceType.Roku
            manufacturer?.contains("Samsung") == true -> DeviceType.Samsung
            manufacturer == "LG Electronics" -> DeviceType.LG
            manufacturer?.contains("Vizio") == true -> DeviceType.Vizio
            manufacturer?.contains("Google") == true -> DeviceType.Android
            manufacturer?.contains("Sony") == true -> DeviceType.Android
            else -> null
        }
        val ip = url.host

        if (ip != null && type != null) {
            DiscoveryDeviceInfo(
                friendlyName = fn,
                uuid = udn,
                deviceType = type,
                ipAddress= ip,
                macAddress = mac
            )
        } else {
            Timber.e("Invalid device info for $location")
            null
        }
    } catch (e: Exception) {
        Timber.e("Failed to fetch device info for $location, $e")
        null
    }
}
