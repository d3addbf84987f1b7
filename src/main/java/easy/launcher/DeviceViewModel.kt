package easy.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.models.UserData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The remote screen of one device: its saved settings, and the device kept in the history. */
class DeviceViewModel(
    private val deviceRepository: DeviceRepository,
    val device: Device,
    val connectionState: StateFlow<*>,
) : ViewModel() {
    val userData: StateFlow<UserData?> =
        deviceRepository.userData.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** A device that connected is saved, so it is offered first next time. */
    fun onConnected() {
        viewModelScope.launch { deviceRepository.saveDevice(device) }
    }

    fun forget() {
        viewModelScope.launch { deviceRepository.forgetDevices(device.udns) }
    }

    fun toggleHaptics() {
        viewModelScope.launch { deviceRepository.toggleHaptics() }
    }
}
