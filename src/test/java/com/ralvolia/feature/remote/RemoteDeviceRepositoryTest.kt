/*
 * Checks that RemoteDeviceRepository keeps devices, pins, settings and app launches in a DataStore
 * file, and that it merges a device it sees again into the existing entry. Each test goes through
 * withRepository, which builds a repository over a fresh DataStore on the given file and releases
 * that file afterwards. The first test opens the same file twice, so what the second block reads
 * can only have come from disk.
 */
package com.ralvolia.feature.remote

import androidx.datastore.core.DataStoreFactory
import com.ralvolia.feature.remote.data.datastore.UserDataSerializer
import com.ralvolia.feature.remote.data.repositories.RemoteDeviceRepository
import com.ralvolia.feature.remote.domain.models.AppOpen
import com.ralvolia.feature.remote.domain.models.Device
import com.ralvolia.feature.remote.network.utils.DeviceType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteDeviceRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs the block inside runBlocking and returns its result. The DataStore runs on its own IO
     * scope with a SupervisorJob, separate from runBlocking's, so the finally block has to end
     * that scope itself, even when the block throws, before another DataStore can open the same
     * file.
     */
    private fun <T> withRepository(file: File, block: suspend (RemoteDeviceRepository) -> T): T = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            block(RemoteDeviceRepository(DataStoreFactory.create(UserDataSerializer, scope = scope) { file }))
        } finally {
            // The DataStore lets go of its file only once the scope's job has completed.
            scope.coroutineContext.job.cancelAndJoin()
        }
    }

    /**
     * Shared device with one UDN, used directly and through copy() with a new address or new UDNs.
     */
    private val roku = Device("Living room", "10.0.0.5", DeviceType.Roku, listOf("uuid:roku"))

    @Test
    fun savedDevicesAndSettingsAreKeptInTheFile() {
        val file = File(folder.root, "remote.json")
        withRepository(file) { repository ->
            repository.saveDevice(roku)
            // The pin is given as text, and the check below expects pairingStatus for the same
            // UDNs to return the number 0x1A2B3C.
            repository.submitPin(listOf("uuid:roku"), "1A2B3C")
            // One toggle must leave haptics off, so the test relies on them starting enabled.
            repository.toggleHaptics()
            repository.launchApp(listOf("netflix"), listOf("uuid:roku"))
            // Launching the same app on the same UDNs twice must yield one AppOpen with a count of
            // 2, not two entries.
            repository.launchApp(listOf("netflix"), listOf("uuid:roku"))
        }
        withRepository(file) { repository ->
            val data = repository.userData.first()
            assertEquals(listOf("Living room"), data.connectionHistory.map { it.name })
            assertEquals(0x1A2B3C, repository.pairingStatus(listOf("uuid:roku")).first())
            assertFalse(data.isHapticsEnabled)
            assertEquals(listOf(AppOpen(listOf("netflix"), listOf("uuid:roku"), 2)), data.appOpens)
        }
    }

    @Test
    fun aDeviceSeenAgainIsMergedNotAdded() = withRepository(File(folder.root, "merge.json")) { repository ->
        repository.saveDevice(roku)
        // same UDN at a new address: the address is refreshed
        repository.saveDevice(roku.copy(ip = "10.0.0.9"))
        // same type and address under another UDN: the UDNs are joined
        repository.saveDevice(roku.copy(ip = "10.0.0.9", udns = listOf("uuid:roku-2")))
        // Same address but a different type: this device is added as a second entry instead of
        // being merged.
        repository.saveDevice(Device("Bedroom", "10.0.0.9", DeviceType.Android, listOf("uuid:atv")))

        val history = repository.userData.first().connectionHistory
        assertEquals(listOf("10.0.0.9", "10.0.0.9"), history.map { it.ip })
        assertEquals(listOf("uuid:roku", "uuid:roku-2"), history[0].udns)

        // Forgetting by only one of a merged entry's UDNs removes the whole entry, which holds
        // uuid:roku and uuid:roku-2.
        repository.forgetDevices(listOf("uuid:roku-2"))
        assertEquals(listOf("Bedroom"), repository.userData.first().connectionHistory.map { it.name })
        // No pin was ever submitted for this device, so its pairing status is null.
        assertNull(repository.pairingStatus(listOf("uuid:atv")).first())
    }
}
