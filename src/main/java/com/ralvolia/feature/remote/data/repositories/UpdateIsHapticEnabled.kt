/*
 * Flips the haptic setting, so two calls restore the original value.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.updateIsHapticEnabled(): UserDataEntity =
    copy(isHapticEnabled = !this.isHapticEnabled)
