/*
 * Marks the supported-devices dialog as shown; calling it again leaves the flag true.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.updateHasShownSupportedDevicesDialog(): UserDataEntity =
    copy(hasShownSupportedDevicesDialog = true)
