package com.ralvolia.feature.remote.domain.services.android

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tears down both jobs and sockets, waits 5 seconds, then runs initialize again, all inside a
 * coroutine launched in scope, so the caller returns at once.
 */
internal fun AndroidService.reconnect() {
    scope.launch {
        Timber.d("🚨 Unexpected disconnection detected. Attempting to reconnect in 5 seconds...")
        pairingJob?.cancelAndJoin()
        commandJob?.cancelAndJoin()
        pairingSocket?.close()
        commandSocket?.close()
        delay(5000) // Wait 5 seconds before retrying

        Timber.d("🔄 Re-initializing connection...")
        initialize()
    }
}
