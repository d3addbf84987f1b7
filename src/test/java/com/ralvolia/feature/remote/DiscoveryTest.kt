/*
 * Tests SSDP discovery end to end on loopback. answerSearches points the shared SsdpSettings at a
 * local UDP socket and answers search targets with description URLs served by LocalTv. onNetwork
 * fakes the active network's transport through Robolectric shadows. discoverDevices then fetches
 * those descriptions, and the tests check which devices come back. tearDown closes the socket,
 * which ends the responder thread, and restores the standard multicast address and port because
 * SsdpSettings outlives each test.
 */
package com.ralvolia.feature.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import com.ralvolia.feature.remote.network.discovery.DiscoveryService
import com.ralvolia.feature.remote.network.discovery.SsdpSettings
import com.ralvolia.feature.remote.network.utils.DeviceType
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Port 0 picks a free port, which answerSearches publishes through SsdpSettings.port.
     */
    private val ssdp = DatagramSocket(0, InetAddress.getLoopbackAddress())

    private fun description(name: String, manufacturer: String, udn: String) =
        "<root><device><friendlyName>$name</friendlyName><manufacturer>$manufacturer</manufacturer>" +
            "<UDN>$udn</UDN></device></root>"

    private fun onNetwork(transport: Int) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Answers each search target with the location of one of the TVs, the way they answer. */
    private fun answerSearches(locations: Map<String, String>) {
        SsdpSettings.address = "127.0.0.1"
        SsdpSettings.port = ssdp.localPort
        thread(isDaemon = true) {
            val buffer = ByteArray(2048)
            while (!ssdp.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                // receive throws once tearDown closes the socket, and the thread returns.
                runCatching { ssdp.receive(packet) }.onFailure { return@thread }
                val request = String(packet.data, 0, packet.length)
                // A request without an ST header fails the `!!` and ends the thread; targets
                // missing from the map get no reply.
                val st = Regex("\r\nST: (.*)\r\n").find(request)!!.groupValues[1]
                val location = locations[st] ?: continue
                val reply = "HTTP/1.1 200 OK\r\nST: $st\r\nlocation: $location\r\n\r\n".toByteArray()
                ssdp.send(DatagramPacket(reply, reply.size, packet.socketAddress))
            }
        }
    }

    @After
    fun tearDown() {
        ssdp.close()
        SsdpSettings.address = "239.255.255.250"
        SsdpSettings.port = 1900
    }

    @Test
    fun discoversSupportedTvsOnWifi() = LocalTv(pages = mapOf(
        "/roku.xml" to description("Living room", "Roku", "uuid:roku-1"),
        "/atv.xml" to description("Bedroom", "Google Inc.", "uuid:atv-1"),
        "/printer.xml" to description("Printer", "Acme", "uuid:printer"),
    )).use { tv ->
        onNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        val base = "http://127.0.0.1:${tv.port}"
        answerSearches(mapOf(
            "roku:ecp" to "$base/roku.xml",
            "urn:dial-multiscreen-org:service:dial:1" to "$base/atv.xml",
            "upnp:rootdevice" to "$base/printer.xml",
        ))

        // Sorted by name so the assertions do not depend on the order of replies.
        val devices = runBlocking { DiscoveryService.discoverDevices(context) }.sortedBy { it.friendlyName }

        // The printer answered its search too but is not returned; only the Roku and Google Inc.
        // descriptions become devices.
        assertEquals(listOf("Bedroom", "Living room"), devices.map { it.friendlyName })
        assertEquals(listOf(DeviceType.Android, DeviceType.Roku), devices.map { it.deviceType })
        assertEquals(listOf("uuid:atv-1", "uuid:roku-1"), devices.map { it.uuid })
        assertTrue(devices.all { it.ipAddress == "127.0.0.1" })
    }

    @Test
    fun searchesNothingOffWifiAndEthernet() {
        onNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
        answerSearches(mapOf("roku:ecp" to "http://127.0.0.1:1/roku.xml"))
        // A cellular network yields no devices even though the responder would answer.
        assertTrue(runBlocking { DiscoveryService.discoverDevices(context) }.isEmpty())
    }

    @Test
    fun locationHeaderIsReadWhateverItsCase() {
        // The header name is matched regardless of case; a reply without it gives null.
        assertEquals("http://tv/d.xml", DiscoveryService.parseLocationHeader("HTTP/1.1 200 OK\r\nLOCATION: http://tv/d.xml\r\n\r\n"))
        assertNull(DiscoveryService.parseLocationHeader("HTTP/1.1 200 OK\r\nST: roku:ecp\r\n\r\n"))
    }
}
