/*
 * Builds a UserDataEntity from domain UserData by converting each history device with
 * toDeviceEntity and passing the haptic flag, dialog flag and appOpens list through as they are.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity
import com.ralvolia.feature.remote.domain.models.UserData
import easy.launcher.toDeviceEntity

internal suspend fun UserData.updateUserData(): UserDataEntity {
    return UserDataEntity(
        connectionHistory = connectionHistory.map { it.toDeviceEntity() },
        isHapticEnabled = isHapticsEnabled,
        hasShownSupportedDevicesDialog = hasShownSupportedDevicesDialog,
        appOpens = appOpens,
    )
}
