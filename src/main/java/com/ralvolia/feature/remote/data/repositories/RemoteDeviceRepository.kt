/*
 * Implements the device repository on one DataStore of UserDataEntity. Reads map the stored entity
 * to domain data or to a single field of one saved device. Each write is one updateData call that
 * applies an entity transformation, so concurrent writes are serialized by DataStore.
 */
package com.ralvolia.feature.remote.data.repositories

import androidx.datastore.core.DataStore
import com.ralvolia.feature.remote.data.models.UserDataEntity
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.models.UserData
import easy.launcher.DeviceRepository
import easy.launcher.toUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Keeps the remote's user data in a DataStore; each change is one of the entity updates beside it. */
class RemoteDeviceRepository(private val dataStore: DataStore<UserDataEntity>) : DeviceRepository {

    override val userData: Flow<UserData> = dataStore.data.map { it.toUserData() }

    /**
     * Finds the first saved device that shares any UDN with the given list; the flow emits null
     * when there is no such device or it has no token.
     */
    override fun pairingStatus(udns: List<String>): Flow<Int?> =
        dataStore.data.map { data -> data.connectionHistory.firstOrNull { e -> e.udns.any { it in udns } }?.pairingToken }

    override fun authToken(udns: List<String>): Flow<String?> =
        dataStore.data.map { data -> data.connectionHistory.firstOrNull { e -> e.udns.any { it in udns } }?.authToken }

    override suspend fun saveDevice(device: Device) { dataStore.updateData { it.appendConnectionHistory(device) } }

    override suspend fun forgetDevices(udns: List<String>) { dataStore.updateData { it.removeConnectionHistory(udns) } }

    override suspend fun clearDevices() { dataStore.updateData { it.clearConnectionHistory() } }

    override suspend fun toggleHaptics() { dataStore.updateData { it.updateIsHapticEnabled() } }

    override suspend fun markSupportedDevicesDialogShown() {
        dataStore.updateData { it.updateHasShownSupportedDevicesDialog() }
    }

    /**
     * Rebuilds the whole entity from the given domain data and ignores the stored value.
     */
    override suspend fun saveUserData(userData: UserData) { dataStore.updateData { userData.updateUserData() } }

    override suspend fun submitPin(udns: List<String>, pin: String) {
        // The PIN is parsed as hexadecimal: "1A2B3C" is stored as 0x1A2B3C, which is 1715004.
        dataStore.updateData { it.updatePairingToken(pin.toInt(16), udns) }
    }

    override suspend fun clearPairing(udns: List<String>) { dataStore.updateData { it.clearPairingToken(udns) } }

    override suspend fun saveAuthToken(udns: List<String>, token: String) {
        dataStore.updateData { it.updateAuthToken(token, udns) }
    }

    override suspend fun clearAuthToken(udns: List<String>) { dataStore.updateData { it.clearAuthToken(udns) } }

    override suspend fun saveMacAddress(udns: List<String>, macAddress: String) {
        dataStore.updateData { it.updateMacAddress(macAddress, udns) }
    }

    override suspend fun launchApp(appIds: List<String>, udns: List<String>) {
        dataStore.updateData { it.updateAppOpens(udns, appIds) }
    }
}
