/*
 * Screen that leads the user to enable and then select the app's keyboard. Its button opens the
 * system input method settings until the keyboard is enabled, and the input method picker after
 * that. onResume also runs after the user returns from the settings or the picker. It updates the
 * button's label and disables the button once the keyboard is both enabled and the current input
 * method.
 */
package easy.launcher.ime.promo

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.android.inputmethod.latin.databinding.ActivityImePromoBinding
import com.android.inputmethod.latin.utils.UncachedInputMethodManagerUtils
import easy.launcher.BaseActivity
import easy.launcher.PreferenceHelper
import easy.launcher.R
import easy.launcher.ViewClickListener

/**
 * Promotes the app's keyboard (a default entry of the most-used apps): its button enables the
 * keyboard in the system settings, or picks it once enabled; the voice key option is stored in
 * the keyboard's preference "pref_voice_input_key".
 */
class ImePromoActivity : BaseActivity() {

    private lateinit var binding: ActivityImePromoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImePromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to true when the preference was never written.
        binding.showVoiceKeyOption.isChecked =
            PreferenceHelper.from(this).preferences.getBoolean("pref_voice_input_key", true)
        binding.voiceKeyOption.setOnClickListener(ViewClickListener(6, binding, this))
        binding.enableKeyboard.setOnClickListener {
            val inputMethodManager = getSystemService(InputMethodManager::class.java)
            // Checked at each tap, so a keyboard enabled since the screen opened goes straight to
            // the picker.
            if (UncachedInputMethodManagerUtils.isThisImeEnabled(this, inputMethodManager)) {
                inputMethodManager.showInputMethodPicker()
            } else {
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val inputMethodManager = getSystemService(InputMethodManager::class.java)
        // Being enabled is not enough: the keyboard must also be the selected input method.
        val current = UncachedInputMethodManagerUtils.isThisImeEnabled(this, inputMethodManager) &&
            UncachedInputMethodManagerUtils.isThisImeCurrent(this, inputMethodManager)
        binding.enableKeyboard.setText(if (current) R.string.ime_promo_keyboard_active else R.string.ime_promo_enable_keyboard)
        binding.enableKeyboard.isEnabled = !current
    }
}
