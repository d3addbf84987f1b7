/*
 * Merges a device into the connection history and changes at most one entry. A device that matches
 * no entry is added at the end.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity
import com.ralvolia.feature.remote.domain.models.Device
import easy.launcher.toDeviceEntity

internal suspend fun UserDataEntity.appendConnectionHistory(device: Device): UserDataEntity {
    var replaced = false
    val updatedHistory = connectionHistory.map { entity ->
        when {
            !replaced && entity.udns.any { device.udns.contains(it) } -> {
                replaced = true
                entity.copy(ip = device.ip, udns = (entity.udns + device.udns).distinct())
            }
            // Both checks run on each entry in list order, so an earlier entry with the same type
            // and ip wins over a later entry that shares a udn.
            !replaced && entity.deviceType == device.deviceType && entity.ip == device.ip -> {
                replaced = true
                entity.copy(udns = (entity.udns + device.udns).distinct())
            }
            else -> entity
        }
    }

    val finalHistory = when {
        replaced -> updatedHistory
        else -> updatedHistory + device.toDeviceEntity()
    }

    return copy(connectionHistory = finalHistory)
}
