/*
 * Turns what discovery read about one TV into a Device: the friendly name falls back to the IP
 * address, and the UDN list holds the uuid, or is empty when the uuid is null.
 */
package com.ralvolia.feature.remote.network.discovery.models

import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.network.utils.DeviceType

/** A TV found by SSDP discovery, read from its device description. */
data class DiscoveryDeviceInfo(
    val friendlyName: String?,
    val uuid: String?,
    val deviceType: DeviceType,
    val ipAddress: String,
    val macAddress: String?,
) {
    fun toDevice(): Device = Device(
        name = friendlyName ?: ipAddress,
        ip = ipAddress,
        deviceType = deviceType,
        udns = listOfNotNull(uuid),
        macAddress = macAddress,
    )
}
