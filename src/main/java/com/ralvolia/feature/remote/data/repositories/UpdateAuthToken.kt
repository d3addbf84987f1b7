/*
 * Stores authToken on every history entry that shares any udn with the given list; when none
 * match, nothing changes and no entry is added.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.updateAuthToken(authToken: String, udns: List<String>): UserDataEntity {
    val updatedHistory = connectionHistory.map { entity ->
        if (entity.udns.any { udn -> udns.contains(udn) }) {
            entity.copy(
                authToken = authToken,
            )
        } else entity
    }
    return copy(connectionHistory = updatedHistory)
}
