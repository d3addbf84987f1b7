/*
 * Stops the service: cancels scope, waits for the pairing and command jobs to finish, then closes
 * both sockets, leaving the socket references set.
 */
package com.ralvolia.feature.remote.domain.services.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun AndroidService.disconnect() = withContext(Dispatchers.IO) {
    Timber.d("🛑 Disconnecting AndroidService")
    scope.cancel()
    pairingJob?.cancelAndJoin()
    commandJob?.cancelAndJoin()
    pairingSocket?.close()
    commandSocket?.close()
}
