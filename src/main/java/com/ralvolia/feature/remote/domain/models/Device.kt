package com.ralvolia.feature.remote.domain.models

import com.ralvolia.feature.remote.network.utils.DeviceType

/** A TV the remote can talk to; the UDNs identify it across IP changes. */
data class Device(
    val name: String,
    val ip: String,
    val deviceType: DeviceType,
    val udns: List<String>,
    val macAddress: String? = null,
    val pairingToken: Int? = null,
    val authToken: String? = null,
)
