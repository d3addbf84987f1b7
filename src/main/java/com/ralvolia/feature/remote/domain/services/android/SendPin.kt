package com.ralvolia.feature.remote.domain.services.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal fun AndroidService.sendPin(pin: String) {
    scope.launch {
        val p = pin.uppercase()
        Timber.d("🔢 Sending PIN")
        // Pause keep-alive and switch to a blocking read for the PIN ACK.
        pairingJob?.cancelAndJoin()
        Timber.d("⏸️ Paused keep-alive for PIN submission.")
        val s = pairingSocket
        if (s == null) {
            Timber.e("❌ No socket connection available for sending PIN")
            return@launch
        }
        try {
            val encodedPin = encodePin(p)
            if (encodedPin == null) {
                Timber.e("❌ Failed to encode PIN")
                requestPin(); return@launch
            }
            val encryptedPin = encryptPin(encodedPin)
            val o = s.outputStream
            writeMessage(o, encryptedPin)
            if (!readPinAck(s.inputStream)) {
                Timber.e("❌ PIN was rejected by the TV or an error occurred.")
                requestPin(); return@launch
            }
            Timber.d("✅ PIN sent and acknowledged successfully. Pairing complete!")
            deviceRepository.submitPin(deviceIds, p)
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to send PIN")
            requestPin(); return@launch
        }

        try {
            withContext(Dispatchers.IO) { // Ensure operations are on an IO thread
                // --- Step 1: Properly cancel and close the old pairing connection ---
                Timber.d("Pausing pairing connection...")
                pairingJob?.cancelAndJoin() // Stop and wait for the pairing keep-alive job to finish.
                pairingSocket?.close() // Close the old socket.
                pairingSocket = null // Clear the reference.
                // --- Step 2: Start the new command mode connection ---
                Timber.d("Switching to Command Mode connection.")
                startCommandMode()
            }
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to send PIN")
            requestPin(); return@launch
        }
    }
}
