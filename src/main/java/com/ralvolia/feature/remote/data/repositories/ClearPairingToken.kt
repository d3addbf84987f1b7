/*
 * Sets pairingToken to null on every history entry that shares any udn with the given list; an
 * empty list matches nothing.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.clearPairingToken(udns: List<String>): UserDataEntity {
    val updatedHistory = connectionHistory.map { entity ->
        if (entity.udns.any { udn -> udns.contains(udn) }) {
            entity.copy(pairingToken = null)
        } else entity
    }
    return copy(connectionHistory = updatedHistory)
}
