package easy.launcher

import com.ralvolia.feature.remote.domain.models.Device

/** What the TV remote's device list knows of the saved TVs. */
sealed interface DeviceState

/** The saved TVs, most recently connected first. */
class SuccessState2(@JvmField val devices: List<Device>) : DeviceState
