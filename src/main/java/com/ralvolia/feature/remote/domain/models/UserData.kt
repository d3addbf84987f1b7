package com.ralvolia.feature.remote.domain.models

/** The remote's saved devices and settings. */
data class UserData(
    val connectionHistory: List<Device>,
    val isHapticsEnabled: Boolean,
    val hasShownSupportedDevicesDialog: Boolean,
    val appOpens: List<AppOpen>,
)
