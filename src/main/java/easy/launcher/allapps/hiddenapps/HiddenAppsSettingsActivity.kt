/*
 * Hosts a preference screen holding the hidden apps password switch under a toolbar whose up arrow
 * finishes the activity. The fragment is added only on a fresh start, because after recreation the
 * fragment manager restores it. The fragment inflates its preferences and installs a change
 * listener on the switch. When a password dialog survived recreation in its child fragment
 * manager, the fragment attaches new cancel and confirm actions to it.
 */
package easy.launcher.allapps.hiddenapps

import android.os.Bundle
import easy.launcher.ActionFunction
import easy.launcher.ListenerDispatcher
import easy.launcher.TaskInvoker
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.appbar.MaterialToolbar
import easy.launcher.BaseActivity
import easy.launcher.PasswordDialog
import easy.launcher.R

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
            // If the switch is missing from the inflated preferences, nothing is wired, not even a
            // restored dialog.
            val switch = findPreference<SwitchPreferenceCompat>("pref_hidden_apps_password_enabled") ?: return
            // Switching on asks for a password (ListenerDispatcher's onPreferenceChange).
            switch.onPreferenceChangeListener = ListenerDispatcher(0, this, switch)
            // A password dialog restored after recreation gets its actions back.
            passwordDialog = (childFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") as? PasswordDialog)?.also {
                it.cancelAction = TaskInvoker(switch, 8)
                it.confirmAction = ActionFunction(it, 6)
            }
        }
    }
}
