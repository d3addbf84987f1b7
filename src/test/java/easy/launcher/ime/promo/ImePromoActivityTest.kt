/*
 * Opens the keyboard promo screen and checks its enable button, then the voice key option, whose
 * box starts checked.
 */
package easy.launcher.ime.promo

import android.widget.Button
import android.widget.CheckBox
import androidx.preference.PreferenceManager
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImePromoActivityTest {
    @Test
    fun promoOpensAndTheVoiceKeyOptionIsStoredForTheKeyboard() {
        val activity = Robolectric.buildActivity(ImePromoActivity::class.java).setup().get()
        val enable = activity.findViewById<Button>(R.id.enable_keyboard)
        assertEquals(activity.getString(R.string.ime_promo_enable_keyboard), enable.text.toString())
        assertTrue(enable.isEnabled)
        val box = activity.findViewById<CheckBox>(R.id.show_voice_key_option)
        assertTrue(box.isChecked)

        // The click goes to the option's row, not to the box; the stored value is read with true
        // as its default, so the assertion passes only if false was actually written under
        // pref_voice_input_key.
        activity.findViewById<android.view.View>(R.id.voice_key_option).performClick()
        assertFalse(box.isChecked)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_voice_input_key", true))
    }
}
