package easy.launcher

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp

/**
 * A feature's remote settings: its defaults, and what it does with new values. Providers are named
 * in the application meta-data with the value "<package>.remote_config_provider" and made with
 * the application context (see RemoteConfigInitializer).
 */
abstract class RemoteConfigProvider(val context: Context) {
    /** The name of the Firebase app whose values this provider follows. */
    open val firebaseApp: String = FirebaseApp.DEFAULT_APP_NAME

    abstract val defaults: Map<String, Any?>

    abstract fun onRemoteConfigUpdate(manager: RemoteConfigManager)

    /** The stored remote settings. */
    val Context.preferences: SharedPreferences
        get() = getSharedPreferences("remote_config", Context.MODE_PRIVATE)
}
