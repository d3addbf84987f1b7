/*
 * Chooses between command mode and pairing mode from the first value of the repository's pairing
 * status flow. In pairing mode it opens a TLS socket to host on port 6467 using keyManager and
 * trustManager, and stores it in pairingSocket. It then records the TV's certificate, runs three
 * write-then-expect steps and finally calls requestPin. Any exception in pairing mode calls
 * resetConnection.
 */
package com.ralvolia.feature.remote.domain.services.android

import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun AndroidService.initialize() {
    withContext(Dispatchers.IO) {
        // A stored pairing decides between command mode and pairing mode.
        val hasCommandCert =
            deviceRepository.pairingStatus(deviceIds).firstOrNull()

        // firstOrNull gives null both for an empty flow and for a null first value; either case
        // leads to pairing mode.
        if (hasCommandCert != null) {
            Timber.d("🚀 Initializing AndroidService (Command Mode)")
            startCommandMode()
        } else {
            Timber.d("🚀 Initializing AndroidService (Pairing Mode)")

            Timber.d("🔐 Connecting with Pairing Protocol to $host:6467")

            try {
                // prepareTrust runs before the context is built, since the context is initialised
                // with keyManager and trustManager.
                prepareTrust()
                // SSL setup
                val sslContext = SSLContext.getInstance("TLS").apply {
                    init(
                        arrayOf(keyManager),
                        arrayOf(trustManager),
                        SecureRandom()
                    )
                }

                // Use standard TLS Android TV port 6467
                val sock = (sslContext.socketFactory.createSocket(host, 6467) as SSLSocket).apply {
                    soTimeout = 5000
                }
                pairingSocket = sock

                // Reading session runs the TLS handshake if it has not happened yet, so a
                // handshake failure surfaces here and is caught below.
                val peerCertificates = sock.session.peerCertificates
                if (peerCertificates.isNotEmpty()) {
                    peerCertificate = peerCertificates[0] as X509Certificate
                }
                Timber.d("🔌 Pairing socket connected.")

                // Pairing handshake sequence
                val outputStream = sock.outputStream
                val inputStream = sock.inputStream

                Timber.d("Beginning pairing sequence.")
                // The three exchanges must stay in this order; each waits for expectMessage before
                // the next write.
                writeMessage(outputStream, byteArrayOf())
                expectMessage(inputStream, "Pairing")

                writeMessage(outputStream, byteArrayOf())
                expectMessage(inputStream, "Option")

                writeMessage(outputStream, byteArrayOf())
                expectMessage(inputStream, "Configuration")
                Timber.d("✅ PIN should now be visible on the TV screen")

                requestPin()
            } catch (e: Exception) {
                Timber.e(e, "❌ Pairing socket connection failed")
                resetConnection()
            }
        }
    }
}
