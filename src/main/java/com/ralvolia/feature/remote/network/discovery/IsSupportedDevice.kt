/*
 * Checks whether the device description at a location belongs to a supported kind. It uses the
 * same GET and manufacturer tests as fetchDeviceInfo but returns a Boolean.
 */
package com.ralvolia.feature.remote.network.discovery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun isSupportedDevice(location: String, isRoku: Boolean): Boolean = withContext(Dispatchers.IO) {
    try {
        val url = URL(location)
        val con = url.openConnection() as HttpURLConnection
        con.requestMethod = "GET"
        con.connectTimeout = 5000
        con.readTimeout = 5000
        val response = try {
            con.inputStream.bufferedReader().use { it.readText() }
        } finally {
            con.disconnect()
        }

        val manufacturer =
                "<manufacturer>(.*?)</manufacturer>".toRegex().find(response)?.groupValues?.get(1)

        // isRoku is true for roku:ecp results, so those pass without looking at the manufacturer;
        // a missing tag makes every other test false.
        isRoku ||
                manufacturer?.contains("Roku") == true ||
                manufacturer?.contains("Samsung") == true ||
                manufacturer == "LG Electronics" ||
                manufacturer?.contains("Vizio") == true ||
                manufacturer?.contains("Google") == true ||
                manufacturer?.contains("Sony") == true
    } catch (e: Exception) {
        Timber.e("Failed to fetch device info for $location, $e")
        // Any network or URL error counts as unsupported, so hasSupportedDevice moves on to the
        // next location.
        false
    }
}
