package com.ralvolia.core.push.fcm

/**
 * Receives each new FCM registration token; named in the push meta-data with the value
 * "com.ralvolia.core.push.TOKEN_HANDLER".
 */
interface TokenHandler {
    fun onTokenReceived(token: String)
}
