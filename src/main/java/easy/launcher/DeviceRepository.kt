package easy.launcher

import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.models.UserData
import kotlinx.coroutines.flow.Flow

/** The remote's saved devices and settings, as the device screens and services use them. */
interface DeviceRepository {
    val userData: Flow<UserData>

    /** The stored pairing token of the device with these UDNs, null when it is not paired. */
    fun pairingStatus(udns: List<String>): Flow<Int?>

    /** The stored auth token of the device with these UDNs. */
    fun authToken(udns: List<String>): Flow<String?>

    suspend fun saveDevice(device: Device)
    suspend fun forgetDevices(udns: List<String>)
    suspend fun clearDevices()
    suspend fun toggleHaptics()
    suspend fun markSupportedDevicesDialogShown()
    suspend fun saveUserData(userData: UserData)

    /** Stores the PIN a device accepted as its pairing token. */
    suspend fun submitPin(udns: List<String>, pin: String)
    suspend fun clearPairing(udns: List<String>)
    suspend fun saveAuthToken(udns: List<String>, token: String)
    suspend fun clearAuthToken(udns: List<String>)
    suspend fun saveMacAddress(udns: List<String>, macAddress: String)

    /** Counts an app launch on the device with these UDNs. */
    suspend fun launchApp(appIds: List<String>, udns: List<String>)
}
