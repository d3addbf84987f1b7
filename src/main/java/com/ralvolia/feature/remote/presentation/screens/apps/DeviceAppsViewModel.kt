/*
 * Narrows the repository's user data to the app opens whose UDNs overlap this device's, sorted by
 * count with ties keeping repository order. The result is a flow collected eagerly from creation
 * that starts as an empty list. A launch passes the app ids and the device's UDNs to the
 * repository.
 */
package com.ralvolia.feature.remote.presentation.screens.apps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.remote.domain.models.AppOpen
import com.ralvolia.feature.remote.domain.models.Device
import easy.launcher.DeviceRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The apps screen of one device: the apps opened on it, most opened first. */
class DeviceAppsViewModel(
    private val deviceRepository: DeviceRepository,
    val device: Device,
    val connectionState: StateFlow<*>,
) : ViewModel() {
    val appOpens: StateFlow<List<AppOpen>> = deviceRepository.userData
        .map { data -> data.appOpens.filter { open -> open.udns.any { it in device.udns } }.sortedByDescending { it.count } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns at once; the launch runs in viewModelScope and is cancelled when the view model is
     * cleared.
     */
    fun onAppLaunched(appIds: List<String>) {
        viewModelScope.launch { deviceRepository.launchApp(appIds, device.udns) }
    }
}
