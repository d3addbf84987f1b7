// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves: keeps what it is given in memory and logs it; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    /** Every logged event, in order: name and parameters. */
    val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())
    val userProperties: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()
    var userId: String? = null
        private set
    var sessionTimeoutMillis: Long = 1_800_000L
        private set

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent (stand-in, not sent): $name $params")
        events += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "setUserProperty (stand-in, not sent): $name=$value")
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setSessionTimeoutDuration(milliseconds: Long) {
        sessionTimeoutMillis = milliseconds
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        const val EVENT_SCREEN_VIEW = "screen_view"
        const val PARAM_SCREEN_NAME = "screen_name"

        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun instanceForKtx(): FirebaseAnalytics = instance

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
