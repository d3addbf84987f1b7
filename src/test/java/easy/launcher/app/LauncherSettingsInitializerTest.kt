/*
 * Checks that LauncherSettingsInitializer writes its defaults into the default shared preferences
 * on the first create. A second create writes nothing, even for a key removed between the two
 * runs.
 */
package easy.launcher.app

import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherSettingsInitializerTest {
    @Test
    fun writesTheSettingsDefaultsOnce() {
        val app = RuntimeEnvironment.getApplication()
        val settings = PreferenceManager.getDefaultSharedPreferences(app)

        // After the first run, the MRU mode is MOST_RECENTLY_USED and hotseat badges are false.
        // The getBoolean fallback of true shows that false was really written.
        LauncherSettingsInitializer().create(app)
        assertEquals("MOST_RECENTLY_USED", settings.getString("workspace_mru_mode", null))
        assertEquals(false, settings.getBoolean("hotseat_badges_enabled", true))

        // Later starts leave the settings alone, even a default that has gone since.
        settings.edit().remove("workspace_mru_mode").commit()
        LauncherSettingsInitializer().create(app)
        assertNull(settings.getString("workspace_mru_mode", null))
    }
}
