/*
 * Drops every history entry that shares any udn with the given list and keeps the rest in order;
 * an empty list removes nothing.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.removeConnectionHistory(udns: List<String>): UserDataEntity {
    val updatedHistory = connectionHistory.filter { entity ->
        entity.udns.any { udn -> udns.contains(udn) }.not()
    }
    return copy(connectionHistory = updatedHistory)
}
