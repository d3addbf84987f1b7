/*
 * Answers the TV's pings on the pairing socket until the calling coroutine is cancelled or the
 * socket disconnects or closes, resetting the connection on any error other than a read timeout.
 */
package com.ralvolia.feature.remote.domain.services.android

import java.io.EOFException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLSocket
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import timber.log.Timber

internal suspend fun AndroidService.startPairingKeepAliveLoop(s: SSLSocket) {
    while (coroutineContext.isActive && s.isConnected && !s.isClosed) {
        try {
            val pingBuffer = ByteArray(2)
            // The 2-second timeout wakes the read so the loop conditions are rechecked; the
            // 5-second value is restored on exit.
            s.soTimeout = 2000
            val bytesRead = s.inputStream.read(pingBuffer)
            if (bytesRead < 0) throw EOFException("TV closed the pairing connection")
            val b0 = pingBuffer[0].toInt() and 0xFF
            val b1 = pingBuffer[1].toInt() and 0xFF
            // Ping consists of 0x42 and 0x06
            if (bytesRead == 2 && b0 == 0x42 && b1 == 0x06) {
                Timber.d("📡 Ping received (Pairing) – replying with pong")
                val pong = byteArrayOf(0x42, 0x06) // minimal 2-byte pong
                s.outputStream.write(pong)
                s.outputStream.flush()
            }
        } catch (e: SocketTimeoutException) {
            // This is expected. Continue the loop to check for the ping.
            continue
        } catch (e: Exception) {
            Timber.e(
                e,
                "❌ Error in pairing keep-alive loop"
            )
            resetConnection()
            break
        }
    }
    try { s.soTimeout = 5000 } catch (_: Exception) {}
    Timber.d("🛑 Pairing keep-alive loop exiting")
}
