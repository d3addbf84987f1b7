package easy.launcher

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** The active remote config values, and the providers that follow them. */
class RemoteConfigManager {

    fun getBoolean(key: String): Boolean = Firebase.remoteConfig.getBoolean(key)

    fun getString(key: String): String? = Firebase.remoteConfig.getString(key).ifEmpty { null }

    companion object {
        /** The providers made at start, in the manifest's order. */
        @JvmStatic
        val providers: MutableList<RemoteConfigProvider> = java.util.concurrent.CopyOnWriteArrayList()
    }
}
