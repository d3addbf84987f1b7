/*
 * Runs the setup exchange on a connected command socket, then starts a background job that answers
 * the TV's keep-alive pings. The exchange goes in a fixed order: read the server's first message,
 * send a fixed client message, read an acknowledgement, then send a second fixed message. A null
 * read or any exception calls resetConnection and ends the exchange. The keep-alive job is stored
 * in commandJob and launched in scope, so this function returns without waiting for it.
 */
package com.ralvolia.feature.remote.domain.services.android

import java.io.EOFException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun AndroidService.handleCommandConfiguration(sock: SSLSocket) = withContext(Dispatchers.IO) {
    try {
        val inputStream = sock.inputStream
        val outputStream = sock.outputStream
        Timber.d("Waiting for server's 1st configuration message...")
        val serverConfig = readMessage(inputStream)


        // When readMessage returns null the handshake ends here and nothing is sent to the server.
        if (serverConfig == null) {
            Timber.e("Did not receive server's 1st configuration. Aborting handshake.")
            resetConnection()
            return@withContext
        }
        Timber.d("👇 Received 1st Server Config (${serverConfig.size} bytes): ${formatBytes(serverConfig)}")

        // Send Client's Configuration Message #1
        val clientConfig = byteArrayOf(0x52.toByte(), 0x08, 0xaa.toByte(), 0x06, 0x79, 0x2e, 0x31, 0x33, 0x32, 0x39.toByte(), 0x72, 0x10, 0x01, 0x12, 0x11, 0x31, 0x2e, 0x31, 0x33, 0x32, 0x39, 0x72, 0x10, 0x39, 0x34, 0xd4.toByte(), 0xfe.toByte(), 0x0b, 0xce.toByte(), 0xbe.toByte(), 0x06, 0x64, 0xab.toByte(), 0xbf.toByte(), 0x13, 0xe3.toByte(), 0xae.toByte(), 0xc8.toByte(), 0xc5.toByte(), 0x01, 0x39, 0x54, 0xd6.toByte(), 0xea.toByte(), 0x0b, 0xdd.toByte(), 0xa4.toByte(), 0x03, 0x42, 0x01, 0x00)
        sendMessage(outputStream, clientConfig)
        Timber.d("👆 Sent 1st Client Config (36 bytes): ${formatBytes(clientConfig)}")

        // Wait for ACK from Server
        val ack = readMessage(inputStream)
        if (ack == null) {
            Timber.e("Did not receive ACK from server. Aborting handshake.")
            resetConnection()
            return@withContext
        }
        Timber.d("👇 Received ACK (${ack.size} bytes): ${formatBytes(ack)}")

        // Send Client's Configuration Message #2 (ACK)
        val ackBytes = byteArrayOf(0x52.toByte(), 0x03, 0x08, 0x07, 0x10)
        sendMessage(outputStream, ackBytes)
        Timber.d("👆 Sent 2nd Client Config (${ackBytes.size} bytes): ${formatBytes(ackBytes)}")


        Timber.d("✅ Command configuration complete. Ready to send commands.")
        // ⏱️ Start commands pong loop
        commandJob?.cancel()
        // The loop runs on commandSocket, not on sock, and is not started at all when
        // commandSocket is null.
        commandSocket?.let { s ->
            Timber.d("⏱️ Starting Command ping-pong keep-alive loop")

            commandJob = scope.launch {
                while (isActive && s.isConnected && !s.isClosed) {
                    try {
                        // The 2-second timeout wakes the blocking read so the loop can recheck
                        // isActive and the socket state.
                        s.soTimeout = 2000
                        val b0 = s.inputStream.read()
                        if (b0 < 0) throw EOFException("TV closed the command connection")
                        // Bytes other than a 0x42 followed by 0x06 are read and dropped; a 0x42
                        // followed by any other byte consumes both bytes.
                        if (b0 == 0x42) { // B
                            val b1 = s.inputStream.read()
                            if (b1 == 0x06) { // 6
                                Timber.d("📡 Ping received (Command) – replying with pong")
                                val pong = byteArrayOf(0x42, 0x06)
                                s.outputStream.write(pong); s.outputStream.flush()
                            }
                        }
                    } catch (e: SocketTimeoutException) {
                        continue
                    } catch (e: Exception) {
                        // Any other failure, including the EOFException for a -1 read, resets the
                        // connection and leaves the loop.
                        Timber.e(e, "❌ Error in command keep-alive loop"); resetConnection(); break
                    }
                }
                // Restores the 5-second timeout; errors are ignored because the socket may already
                // be closed.
                try { s.soTimeout = 5000 } catch (_: Exception) {}

                Timber.d("🛑 Command keep-alive loop exiting")
            }
        }

    } catch (e: Exception) {
        Timber.e(e, "❌ An unexpected error occurred during command configuration")
        resetConnection()
    }
}
