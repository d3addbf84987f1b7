/*
 * Runs at app startup through androidx.startup, after the process-lifecycle and logging
 * initializers it lists, and writes the launcher settings XML defaults into the app's settings
 * file only once. A boolean flag in its own private preferences file records that this happened,
 * so later launches go straight to returning the workspace preferences.
 */
package easy.launcher.app

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.preference.PreferenceManager
import com.ralvolia.core.common.TimberTreeInitializer
import androidx.startup.Initializer
import easy.launcher.WorkspacePreferences
import easy.launcher.R
import easy.launcher.sharedPreferencesName
import easy.launcher.workspacePreferences

/**
 * Serves both as the flag file's name and as the key inside it.
 */
private const val PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES = "_has_set_default_values"

/**
 * androidx.startup creates initializers reflectively, so this class must keep its name through
 * shrinking.
 */
@Keep
class LauncherSettingsInitializer : Initializer<WorkspacePreferences> {

    override fun create(context: Context): WorkspacePreferences {
        val appContext = context.applicationContext

        val defaultPrefName = appContext.sharedPreferencesName()

        val hasSetDefaultValuesSharedPreferences = appContext.getSharedPreferences(
            PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES,
            Context.MODE_PRIVATE
        )

        val hasSetDefaultValues =
            hasSetDefaultValuesSharedPreferences.getBoolean(
                PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES,
                false
            )

        if (!hasSetDefaultValues) {
            // Inflating the settings XML against a manager pointed at the default file is what
            // stores each preference's declared default there.
            PreferenceManager(appContext).apply {
                sharedPreferencesName = defaultPrefName
                sharedPreferencesMode = Context.MODE_PRIVATE
            }.inflateFromResource(appContext, R.xml.launcher_settings_main, null)

            // The flag is written only after inflation returns, so if inflation throws, the
            // defaults are tried again on the next launch.
            hasSetDefaultValuesSharedPreferences.edit()
                .putBoolean(PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES, true)
                .apply()
        }

        // The launcher settings are handed on at every launch, whether or not defaults were written
        // just now.
        return appContext.workspacePreferences()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ProcessLifecycleInitializer::class.java, TimberTreeInitializer::class.java)
}
