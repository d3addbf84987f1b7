/*
 * Sends one SSDP M-SEARCH for a single search target and records the Location of every reply in
 * the caller's set, tagged with whether the target was roku:ecp. Errors are logged and swallowed,
 * so a failed target adds nothing.
 */
package com.ralvolia.feature.remote.network.discovery

import timber.log.Timber
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.charset.StandardCharsets

internal fun ssdpSearch(st: String, ssdpAddress: String, ssdpPort: Int, discoveredLocations: MutableSet<Pair<String,Boolean>>) {
    val isRoku = st == "roku:ecp"
    try {
        DatagramSocket().use { socket ->
            socket.soTimeout = 3000
            val addr = InetAddress.getByName(ssdpAddress)
            val searchMessage = "M-SEARCH * HTTP/1.1\r\n" +
                    "HOST: $ssdpAddress:$ssdpPort\r\n" +
                    "MAN: \"ssdp:discover\"\r\n" +
                    "ST: $st\r\n" +
                    "MX: 3\r\n\r\n"
            val buf = searchMessage.toByteArray(StandardCharsets.UTF_8)
            val packet = DatagramPacket(buf, buf.size, addr, ssdpPort)

            socket.send(packet)

            // Collect responses until the time window closes or a receive fails
            val startTime = System.currentTimeMillis()
            // Both the loop and soTimeout are 3000 ms, so the wait ends after about three seconds;
            // a receive that times out throws and breaks the loop.
            while (System.currentTimeMillis() - startTime < 3000) {
                try {
                    // A fresh 1024-byte buffer is used for each reply, and only recvPacket.length
                    // bytes of it are decoded.
                    val recvBuf = ByteArray(1024)
                    val recvPacket = DatagramPacket(recvBuf, recvBuf.size)
                    socket.receive(recvPacket)
                    val response = String(recvPacket.data, 0, recvPacket.length)
                    val locationHeader = DiscoveryService.parseLocationHeader(response)
                    locationHeader?.let {
                        // The lock is needed because several ssdpSearch calls run at once on IO
                        // threads and share one set.
                        synchronized(discoveredLocations) {
                            discoveredLocations.add(Pair(it, isRoku))
                        }
                    }
                } catch (e: Exception) {
                    Timber.tag("SSDP").e(e, "Error receiving packet for %s", st)
                    break
                }
            }
        }
    } catch (e: Exception) {
        Timber.tag("SSDP").e(e, "Failed to send discovery request for %s", st)
    }
}
