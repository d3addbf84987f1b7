/*
 * Writes the integer pairingToken onto every history entry that shares any udn with the given
 * list; unmatched entries keep their token and order.
 */
package com.ralvolia.feature.remote.data.repositories

import com.ralvolia.feature.remote.data.models.UserDataEntity

internal suspend fun UserDataEntity.updatePairingToken(pairingToken: Int, udns: List<String>): UserDataEntity {
    val updatedHistory = connectionHistory.map { entity ->
        if (entity.udns.any { udn -> udns.contains(udn) }) {
            entity.copy(pairingToken = pairingToken)
        } else entity
    }
    return copy(connectionHistory = updatedHistory)
}
