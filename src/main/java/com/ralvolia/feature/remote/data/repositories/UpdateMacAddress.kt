/*
 * Writes macAddress onto every history entry that shares any udn with the given list, so several
 * entries can get the same address.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.updateMacAddress(macAddress: String, udns: List<String>): UserDataEntity {
    val updatedHistory = connectionHistory.map { entity ->
        if (entity.udns.any { udn -> udns.contains(udn) }) {
            entity.copy(macAddress = macAddress)
        } else entity
    }
    return copy(connectionHistory = updatedHistory)
}
