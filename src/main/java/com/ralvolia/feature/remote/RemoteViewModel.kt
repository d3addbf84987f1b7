/*
 * Keeps everything the remote screens show in one state flow. Stored user data streams in from the
 * repository, and an SSDP search fills the discovered list. connect builds a client for the TV's
 * type, wraps it in the logging decorator taken from Koin, and saves the device to the history. A
 * new connection, a forgotten current device, or clearing the view model first runs disconnect,
 * which closes the live clients and resets the connection fields. The per-type fields hold the
 * live clients so that submitPin and launchApp can reach them.
 */
package com.ralvolia.feature.remote

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.domain.models.UserData
import com.ralvolia.feature.remote.domain.services.android.AndroidService
import com.ralvolia.feature.remote.domain.services.decorators.DeviceConnectionDecorator
import com.ralvolia.feature.remote.domain.services.roku.RokuService
import com.ralvolia.feature.remote.domain.services.samsung.SamsungRemoteClient
import com.ralvolia.feature.remote.domain.services.vizio.VizioConnection
import com.ralvolia.feature.remote.network.discovery.DiscoveryService
import com.ralvolia.feature.remote.network.utils.DeviceType
import easy.launcher.DeviceRepository
import easy.launcher.EventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/** What the remote screens show: the saved and discovered TVs, the connected one and its connection. */
data class RemoteUiState(
    val userData: UserData = UserData(emptyList(), true, false, emptyList()),
    val discovered: List<Device> = emptyList(),
    val searching: Boolean = false,
    val device: Device? = null,
    val connection: EventSink? = null,
    val pinRequested: Boolean = false,
)

/** Host of the remote screens: finds TVs with SSDP, connects to the chosen one and keeps it in the history. */
class RemoteViewModel(
    private val context: Context,
    private val deviceRepository: DeviceRepository,
) : ViewModel(), KoinComponent {
    /**
     * The only writable copy of the UI state; every change goes through update with copy, so
     * fields a step does not name keep their values.
     */
    private val mutableState = MutableStateFlow(RemoteUiState())
    val state: StateFlow<RemoteUiState> = mutableState
    private var androidService: AndroidService? = null
    private var rokuService: RokuService? = null
    private var samsungClient: SamsungRemoteClient? = null
    private var pinJob: Job? = null

    init {
        // Runs for the life of viewModelScope, so each DataStore change replaces userData and
        // leaves the connection fields as they are.
        viewModelScope.launch { deviceRepository.userData.collect { data -> mutableState.update { it.copy(userData = data) } } }
        discover()
    }

    fun discover() {
        // A call made while a search is running returns at once, so the device list's two discover
        // callbacks cannot start parallel scans.
        if (mutableState.value.searching) return
        mutableState.update { it.copy(searching = true) }
        viewModelScope.launch {
            // Replies from the same TV collapse into one entry: two replies that both carry the
            // UDN list ["uuid:a"] give one device, and a device with no UDNs is keyed by its IP.
            val found = DiscoveryService.discoverDevices(context).map { it.toDevice() }.distinctBy { it.identity }
            mutableState.update { it.copy(discovered = found, searching = false) }
        }
    }

    /** Roku takes keys at once; Android TV pairs first (the TV shows a PIN) and then takes keys. */
    fun connect(device: Device) {
        // Tears down any earlier client first, so only one connection is live and its PIN watch
        // cannot leak into the new one.
        disconnect()
        val sink: EventSink = when (device.deviceType) {
            DeviceType.Android -> AndroidService(context, device, deviceRepository).also { service ->
                androidService = service
                // The collector is launched before start, so the first PIN request the service
                // raises already reaches the UI state.
                pinJob = viewModelScope.launch { service.pinRequested.collect { asked -> mutableState.update { it.copy(pinRequested = asked) } } }
                service.start()
            }
            DeviceType.Roku -> RokuService(device).also { rokuService = it }
            DeviceType.Vizio -> VizioConnection(context, device, deviceRepository)
            // Samsung's client opens its connection right away; Roku needs no setup because each
            // key is its own request.
            DeviceType.Samsung -> SamsungRemoteClient(device, deviceRepository).also { samsungClient = it }.apply { connect() }
            // LG has no remote client.
            else -> return Timber.w("No remote for ${device.deviceType} yet")
        }
        // Koin passes the sink and the type, in that order, to the DeviceConnectionDecorator
        // constructor; the else branch returned earlier, so an unsupported type never gets here
        // and the state stays disconnected.
        val connection: DeviceConnectionDecorator = get { parametersOf(sink, device.deviceType) }
        mutableState.update { it.copy(device = device, connection = connection) }
        // The device is saved in the background after the state already shows it connected.
        viewModelScope.launch { deviceRepository.saveDevice(device) }
    }

    fun submitPin(pin: String) {
        androidService?.submitPin(pin)
    }

    fun launchApp(appIds: List<String>) {
        // Without a connected device nothing is launched or counted.
        val device = mutableState.value.device ?: return
        // Only a Roku client is told here to open the app, with the first id; for every type the
        // launch is still recorded against the device's UDNs.
        rokuService?.launchApp(appIds.first())
        viewModelScope.launch { deviceRepository.launchApp(appIds, device.udns) }
    }

    fun toggleHaptics() {
        viewModelScope.launch { deviceRepository.toggleHaptics() }
    }

    fun forget(device: Device) {
        // Compares identity rather than the whole Device, so forgetting the connected TV
        // disconnects it even if its name or stored tokens differ.
        if (mutableState.value.device?.identity == device.identity) disconnect()
        viewModelScope.launch { deviceRepository.forgetDevices(device.udns) }
    }

    private fun disconnect() {
        rokuService?.close()
        rokuService = null
        samsungClient?.close()
        samsungClient = null
        // Stops mirroring the old service's PIN flag into the state before that service is
        // dropped.
        pinJob?.cancel()
        // NonCancellable: the service also stops when the view model is cleared and its scope is cancelled.
        androidService?.let { service -> viewModelScope.launch(NonCancellable) { service.stop() } }
        androidService = null
        // Clears the connected device and the PIN prompt, so the screens fall back to the device
        // list behaviour.
        mutableState.update { it.copy(device = null, connection = null, pinRequested = false) }
    }

    /**
     * Closes the clients when the view model goes away.
     */
    override fun onCleared() = disconnect()

    /** A device is the same TV by its UDNs, or by its address when it has none. */
    private val Device.identity: List<String> get() = udns.ifEmpty { listOf(ip) }
}
