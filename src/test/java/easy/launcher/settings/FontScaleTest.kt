/*
 * Checks the text-size setting end to end. SettingsPage inflates the main settings XML in a bare
 * AppCompatActivity so the TextScaleListPreference can be clicked, and FontScaleHelper is checked
 * before and after a choice. applyFontScale returns true only once per changed scale, and
 * loadScaledConfig returns a context whose configuration carries the stored scale. The second test
 * stores 1.3 directly and expects SettingsActivity and Launcher to start at that font scale.
 */
package easy.launcher.settings

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import easy.launcher.AppStart
import easy.launcher.FontScaleHelper
import easy.launcher.R
import easy.launcher.allapps.awaitUntil
import easy.launcher.preference.TextScaleListPreference
import easy.launcher.workspacePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FontScaleTest {
    /**
     * Minimal host for the settings XML, so preferences can be found by key without
     * SettingsActivity's own setup.
     */
    class SettingsPage : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.launcher_settings_main, rootKey)
        }
    }

    @Test
    fun pickedTextSizeScalesTheScreens() {
        AppStart.startProviders()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = SettingsPage()
        // commitNow attaches the fragment synchronously, so its preferences can be found right
        // after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val helper = FontScaleHelper(activity)
        // With no stored value the scale is 1, and applyFontScale reports nothing to apply.
        assertEquals(1f, helper.loadScaledConfig(activity).resources.configuration.fontScale, 0.001f)
        assertFalse(helper.applyFontScale())

        // The text size list shows each choice at its own scale; picking one stores its value.
        page.findPreference<TextScaleListPreference>(activity.getString(R.string.pref_key_accessibility_font_scale))!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val rows = dialog.listView.adapter
        // Four choices; row 3 is the last one, which is expected to store 1.3.
        assertEquals(4, rows.count)
        dialog.listView.performItemClick(null, 3, 3L)
        // Waits until the dialog has closed before reading the stored value.
        awaitUntil { !dialog.isShowing }
        assertEquals("1.3", activity.workspacePreferences().get(activity.getString(R.string.pref_key_accessibility_font_scale), null as String?))

        // A changed scale recreates the screen, which then gets the scaled configuration.
        assertTrue(helper.applyFontScale())
        assertEquals(1.3f, helper.loadScaledConfig(activity).resources.configuration.fontScale, 0.001f)
        // A second call finds the scale already applied and returns false.
        assertFalse(helper.applyFontScale())
    }

    @Test
    fun theChosenTextSizeReachesEveryScreen() {
        AppStart.startProviders()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Stored as the string 1.3 before any activity is built, so each one sees it while being
        // created.
        context.workspacePreferences().put(context.getString(R.string.pref_key_accessibility_font_scale), "1.3", true)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(1.3f, settings.resources.configuration.fontScale, 0.001f)
        val home = Robolectric.buildActivity(easy.launcher.Launcher::class.java).setup().get()
        assertEquals(1.3f, home.resources.configuration.fontScale, 0.001f)
    }
}
