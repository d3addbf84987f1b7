// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which
// no registry here serves. It fetches the values as one JSON object from the URL in the system
// property "firebase.remoteconfig.url" (a server on this machine); without it a fetch fails.
// Activated values win over the defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class FirebaseRemoteConfig private constructor(val app: FirebaseApp) {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, Any?> = emptyMap()
    private var active: Map<String, Any?> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        this.defaults = defaults.toMap()
        return Tasks.forResult(null)
    }

    /** True when the fetched values differ from the active ones and were activated. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> = runCatching {
        // Each call fetches at once because minimumFetchIntervalInSeconds is ignored here, unlike
        // Firebase, which returns cached values until that interval has passed.
        val url = System.getProperty("firebase.remoteconfig.url")
            ?: throw FirebaseRemoteConfigException("no remote config server set")
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = (settings.fetchTimeoutInSeconds * 1000).toInt()
        connection.readTimeout = connection.connectTimeout
        val body = try {
            if (connection.responseCode != 200) throw FirebaseRemoteConfigException("fetch failed: HTTP ${connection.responseCode}")
            connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
        val json = JSONObject(body)
        val fetched = json.keys().asSequence().associateWith { json.get(it) }
        val changed = fetched != active
        active = fetched
        changed
    }.fold(onSuccess = { Tasks.forResult(it) }, onFailure = { Tasks.forException(it as? Exception ?: Exception(it)) })

    private fun value(key: String): Any? = if (active.containsKey(key)) active[key] else defaults[key]

    /**
     * Only "true" (any case) and "1" count as true here, and an active value that is not a boolean
     * gives false. Firebase also accepts t, yes, y and on, and falls back to the default.
     */
    fun getBoolean(key: String): Boolean = when (val v = value(key)) {
        is Boolean -> v
        is String -> v.equals("true", true) || v == "1"
        is Number -> v.toInt() != 0
        else -> false
    }

    fun getString(key: String): String = value(key)?.toString() ?: ""

    fun getLong(key: String): Long = when (val v = value(key)) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull() ?: 0L
        else -> 0L
    }

    fun getDouble(key: String): Double = when (val v = value(key)) {
        is Number -> v.toDouble()
        is String -> v.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    companion object {
        private val instances = HashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = instances.getOrPut(app.name) { FirebaseRemoteConfig(app) }
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
