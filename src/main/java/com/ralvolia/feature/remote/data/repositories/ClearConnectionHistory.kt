/*
 * Returns a copy of the user data with an empty connection history.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.clearConnectionHistory(): UserDataEntity =
    copy(connectionHistory = emptyList())
