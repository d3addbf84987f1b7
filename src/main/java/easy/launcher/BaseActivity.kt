package easy.launcher

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions

/**
 * Base of the app's activities: each screen gets the text size chosen in the settings, and the
 * wallpaper's colours where they are chosen.
 */
open class BaseActivity : AppCompatActivity() {
    private val contextWrapper: FontScaleHelper by lazy { FontScaleHelper(this) }

    fun appPreferences(): WorkspacePreferences = workspacePreferences()

    /**
     * The config is scaled before super attaches it, so every resource this activity resolves uses
     * the helper's font scale.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(contextWrapper.loadScaledConfig(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Colours from the wallpaper, where the settings ask for them (a change restarts the app).
        if (appPreferences().get("theme_use_wallpaper_colors", false)) {
            val options = DynamicColorsOptions.Builder().setThemeOverlay(R.style.ThemeOverlay_Material3_DynamicColors_DayNight)
            DynamicColors.applyToActivityIfAvailable(this, options.build())
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, after the config scaled in attachBaseContext.
        contextWrapper.applyFontScale()
    }
}
