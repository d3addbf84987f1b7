package easy.launcher.allapps.hiddenapps

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.appbar.MaterialToolbar
import easy.launcher.BaseActivity
import easy.launcher.PasswordDialog
import easy.launcher.R
import easy.launcher.workspacePreferences

/** Settings of the hidden apps: the password switch. */
class HiddenAppsSettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hidden_apps_settings)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, HiddenAppsSettingsFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    class HiddenAppsSettingsFragment : PreferenceFragmentCompat() {
        var passwordDialog: PasswordDialog? = null

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.hidden_apps_settings)
            val switch = findPreference<SwitchPreferenceCompat>("pref_hidden_apps_password_enabled") ?: return
            switch.setOnPreferenceChangeListener { _, newValue ->
                // Only switching on asks for a password; switching off is accepted directly.
                if (newValue == true) {
                    passwordDialog?.dismiss()
                    val dialog = PasswordDialog()
                    dialog.arguments = bundleOf("mode" to 0)
                    // Cancelling leaves the password off.
                    dialog.cancelAction = { switch.isChecked = false }
                    dialog.confirmAction = { passwordDialog, password ->
                        passwordDialog.requireActivity().workspacePreferences().put("pref_hidden_apps_password", password)
                        passwordDialog.dismiss()
                    }
                    dialog.show(childFragmentManager, "HiddenAppsPasswordDialog")
                    passwordDialog = dialog
                }
                true
            }
        }
    }
}
