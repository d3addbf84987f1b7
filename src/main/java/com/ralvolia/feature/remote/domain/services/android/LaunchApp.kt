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
            val stringLengthBytes = varint(stringLength)
            val totalLength = 1 + stringLengthBytes.size + stringLength
            message.addAll(varint(totalLength).asList())

            // String field (deeplink)
            message.add(0x0A) // Field 1, wire type 2 (string)
            message.addAll(stringLengthBytes.asList()) // String length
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
