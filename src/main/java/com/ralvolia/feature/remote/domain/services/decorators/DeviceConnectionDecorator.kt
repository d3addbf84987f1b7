/*
 * Wraps a device client so that each call is logged at debug level with the device type and then
 * forwarded unchanged.
 */
package com.ralvolia.feature.remote.domain.services.decorators

import com.ralvolia.feature.remote.network.utils.DeviceType
import easy.launcher.EventSink
import easy.launcher.RemoteKey
import timber.log.Timber

/** Wraps a device connection so that every command is logged with the device type. */
class DeviceConnectionDecorator(
    private val eventSink: EventSink,
    val deviceType: DeviceType,
) : EventSink {
    override fun send(key: RemoteKey) {
        Timber.d("$deviceType key $key")
        eventSink.send(key)
    }

    override fun send(command: String) {
        Timber.d("$deviceType command $command")
        eventSink.send(command)
    }

    override fun emit(text: String) {
        // Logs only the length, so typed text never appears in the log.
        Timber.d("$deviceType text of ${text.length} characters")
        eventSink.emit(text)
    }
}
