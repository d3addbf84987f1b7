/*
 * Sends one remote key to the TV over commandSocket from a coroutine on keyDispatcher, so callers
 * do not wait for the write. Keys in the navigation, media, colour, mute and volume groups go out
 * as one message. All other keys go out as a keydown message followed by a keyup message. A
 * missing socket or a failed send calls resetConnection.
 */
package com.ralvolia.feature.remote.domain.services.android

import easy.launcher.ColorKey
import easy.launcher.KeyCodeMapper
import easy.launcher.MediaKey
import easy.launcher.MuteAction
import easy.launcher.NavigationKey
import easy.launcher.RemoteKey
import easy.launcher.VolumeKey
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun AndroidService.sendKeyPress(key: RemoteKey) {
    scope.launch(keyDispatcher) {
        // The socket is read once, so a later change to commandSocket does not affect this send.
        val s = commandSocket
        if (s == null) {
            Timber.e("❌ No command socket connection available for sending key press")
            resetConnection()
            return@launch
        }

        try {
            // Only the low 8 bits of keyCode survive toByte() below; a code of 300 goes out as 44.
            val keyCode = KeyCodeMapper.toKeyCode(key)

            // For navigation keys and special keys, send a single keydown message
            if (key is NavigationKey || key is MediaKey || key is ColorKey || key is MuteAction || key is VolumeKey) {

                // Message format: 0x52 0x03 0x08 0xC2 0x08 [keycode]
                val message = byteArrayOf(0x52, 0x03, 0x08, 0xC2.toByte(), 0x08, keyCode.toByte())
                sendMessage(s.outputStream, message)
                Timber.d("✅ Sent key command for $key")
            } else {
                // For regular keys (numbers, etc.), send keydown followed by keyup
                // First message: keydown
                val keydownMessage =
                    byteArrayOf(0x52, 0x03, 0x08, 0xC2.toByte(), 0x08, keyCode.toByte())
                sendMessage(s.outputStream, keydownMessage)

                // Second message: keyup
                val keyupMessage = byteArrayOf(
                    0x4A, 0x05, 0x0A, 0x03, 0x08, 0xC2.toByte(),
                    0x08, keyCode.toByte()
                )
                sendMessage(s.outputStream, keyupMessage)

                Timber.d("✅ Sent key press/release for $key")
            }

        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to send key press for $key")
            resetConnection()
        }
    }
}
