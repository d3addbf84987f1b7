/*
 * Converts a remote device between the domain model and the stored entity, field for field in the
 * same order, and builds UserData from a stored entity by converting each device in its connection
 * history.
 */
package easy.launcher

import com.ralvolia.feature.remote.data.models.DeviceEntity
import com.ralvolia.feature.remote.data.models.UserDataEntity
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.models.UserData

fun Device.toDeviceEntity(): DeviceEntity =
    DeviceEntity(name, ip, deviceType, udns, macAddress, pairingToken, authToken)

fun DeviceEntity.toDevice(): Device =
    Device(name, ip, deviceType, udns, macAddress, pairingToken, authToken)

fun UserDataEntity.toUserData(): UserData =
    UserData(connectionHistory.map { it.toDevice() }, isHapticEnabled, hasShownSupportedDevicesDialog, appOpens)
