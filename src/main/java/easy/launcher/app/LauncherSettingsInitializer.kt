package easy.launcher.app

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import com.ralvolia.core.common.TimberTreeInitializer
import androidx.startup.Initializer
import easy.launcher.KoinStarter
import easy.launcher.PreferenceManager
import easy.launcher.WorkspacePreferences
import easy.launcher.XmlResources

/**
 * This key also names its own preferences file, which is kept apart from the default preferences
 * file that gets filled from XML.
 */
private const val PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES = "_has_set_default_values"

@Keep
class LauncherSettingsInitializer : Initializer<WorkspacePreferences> {

    override fun create(context: Context): WorkspacePreferences {
        val appContext = context.applicationContext

        val defaultPrefName = PreferenceManager.getDefaultSharedPreferencesName(appContext)

        val hasSetDefaultValuesSharedPreferences = appContext.getSharedPreferences(
            PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES,
            Context.MODE_PRIVATE
        )

        val hasSetDefaultValues =
            hasSetDefaultValuesSharedPreferences.getBoolean(
                PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES,
                false
            )

        // Defaults are inflated only until the flag is stored, so later launches skip the XML
        // inflation.
        if (!hasSetDefaultValues) {
            PreferenceManager(appContext).apply {
                sharedPreferencesName = defaultPrefName
                sharedPreferences = null
            }.inflateFromResource(appContext, XmlResources.launcher_settings_main, null)

            // The flag is written after inflation returns, so an exception during inflation leaves
            // it false and the next start tries again.
            hasSetDefaultValuesSharedPreferences.edit()
                .putBoolean(PREFERENCE_KEY_HAS_SET_DEFAULT_VALUES, true)
                .apply()
        }

        // Koin starts on every launch, whether or not defaults were written just now.
        return KoinStarter.start(context.applicationContext)
    }

    /**
     * Both listed initializers run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(ProcessLifecycleInitializer::class.java, TimberTreeInitializer::class.java)
}
