package com.ralvolia.feature.remote.data.models

import com.ralvolia.feature.remote.domain.models.AppOpen
import com.ralvolia.feature.remote.network.utils.DeviceType

/** A saved device as it is stored. */
data class DeviceEntity(
    val name: String,
    val ip: String,
    val deviceType: DeviceType,
    val udns: List<String>,
    val macAddress: String? = null,
    val pairingToken: Int? = null,
    val authToken: String? = null,
)

/** The remote's stored user data (one DataStore file). */
data class UserDataEntity(
    val connectionHistory: List<DeviceEntity> = emptyList(),
    val isHapticEnabled: Boolean = true,
    val hasShownSupportedDevicesDialog: Boolean = false,
    val appOpens: List<AppOpen> = emptyList(),
)
