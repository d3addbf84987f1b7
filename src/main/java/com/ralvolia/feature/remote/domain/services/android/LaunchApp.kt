package com.ralvolia.feature.remote.domain.services.android

import javax.net.ssl.SSLSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun AndroidService.launchApp(name: String, deeplink: String, s: SSLSocket, appIds: List<String>): Boolean =
    withContext(Dispatchers.IO) {
        try {
            Timber.d("📱 Attempting to launch app '$name' with deeplink: $deeplink")

            // Build the Protocol Buffer message for app launch
            // Format: 0xD2 0x05 [length] 0x0A [string_length] [string_data], lengths as varints

            val deeplinkBytes = deeplink.toByteArray(Charsets.UTF_8)
            val stringLength = deeplinkBytes.size

            val message = mutableListOf<Byte>()

            // Protocol Buffer header
            message.add(0xD2.toByte()) // Message type
            message.add(0x05) // Wire type + field number

            // Total message length: field tag + length varint + string data
            val totalLength = 1 + varint(stringLength).size + stringLength
            message.addAll(varint(totalLength))

            // String field (deeplink)
            message.add(0x0A) // Field 1, wire type 2 (string)
            message.addAll(varint(stringLength)) // String length
            message.addAll(deeplinkBytes.toList()) // String data

            // Send the launch command
            sendMessage(s.outputStream, message.toByteArray())

            Timber.d("✅ Successfully sent launch command for '$name'.")
            deviceRepository.launchApp(appIds, deviceIds)
            true
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to send launch command for '$name'")
            resetConnection()
            false
        }
    }

/** A protobuf varint: seven bits a byte, low bits first, the high bit set on all but the last. */
private fun varint(value: Int): List<Byte> {
    val bytes = mutableListOf<Byte>()
    var rest = value
    while (rest >= 0x80) {
        bytes.add(((rest and 0x7F) or 0x80).toByte())
        rest = rest ushr 7
    }
    bytes.add(rest.toByte())
    return bytes
}
