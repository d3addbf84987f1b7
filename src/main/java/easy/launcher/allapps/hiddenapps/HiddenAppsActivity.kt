/*
 * Shows the hidden apps sorted by label, each row with a button that unhides its package through
 * the Koin-supplied view model. The view model's hiddenApps feeds showItems, which refills the
 * adapter and shows or hides the fab, the empty view and the menu depending on whether the list is
 * empty. When the password preference is on, the root stays invisible until onPasswordEntered
 * matches the stored password, and cancelling the dialog finishes the activity. The fab and the
 * empty view's choose button both open the picker, and the menu opens the settings.
 */
package easy.launcher.allapps.hiddenapps

import android.os.Bundle
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import easy.launcher.ActivityHiddenAppsBinding
import easy.launcher.ActivityNavigator
import easy.launcher.BaseActivity
import easy.launcher.HiddenAppItem
import easy.launcher.PasswordDialog
import easy.launcher.R
import easy.launcher.workspacePreferences
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The apps the user hid, with a button to show each again; behind the password when one is set.
 */
class HiddenAppsActivity : BaseActivity() {
    /**
     * Nullable because it is only set in onCreate; showItems and onPasswordEntered read it with
     * safe calls.
     */
    var binding: ActivityHiddenAppsBinding? = null
    val viewModel: HiddenAppsViewModel by viewModel()
    /**
     * Unhiding deletes the row's package name from the hidden list; the observer in onCreate then
     * redraws the list without it.
     */
    val adapter = HiddenAppsAdapter { item -> viewModel.unhide(listOf(item.entry.app.packageName)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHiddenAppsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerView.adapter = adapter
        binding.fab.setOnClickListener { ActivityNavigator.start(HiddenAppsSelectActivity::class, this) }
        binding.emptyChoose.setOnClickListener { ActivityNavigator.start(HiddenAppsSelectActivity::class, this) }
        viewModel.hiddenApps.observe(this) { entries ->
            showItems(entries.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label }).map { HiddenAppItem(it) })
        }
        if (workspacePreferences().get("pref_hidden_apps_password_enabled", false)) {
            val restored = supportFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") as? PasswordDialog
            // On a fresh start a new dialog is shown; after recreation the list is hidden again
            // only if the dialog survived, so a screen already unlocked stays visible.
            if (savedInstanceState == null || restored != null) {
                // The list stays invisible until the password is given.
                binding.root.visibility = View.INVISIBLE
                // A dialog restored after recreation only needs its actions back.
                val dialog = restored ?: PasswordDialog().also {
                    it.arguments = bundleOf("mode" to 1)
                    it.isCancelable = true
                    it.show(supportFragmentManager, "HiddenAppsPasswordDialog")
                }
                dialog.confirmAction = { passwordDialog, input -> onPasswordEntered(passwordDialog, input) }
                dialog.cancelAction = { finish() }
            }
        }
    }

    fun showItems(apps: List<HiddenAppItem>) {
        adapter.submitItems(apps)
        val fab = binding?.fab
        if (fab != null) {
            // The check reads adapter.items after submitItems, so the fab and the empty view
            // follow what the list holds.
            if (adapter.items.size == 0) fab.hide() else fab.show()
        }
        binding?.emptyView?.visibility = if (adapter.items.size == 0) View.VISIBLE else View.GONE
        invalidateOptionsMenu()
    }

    /** Shows the list when the input matches the stored password, else asks again. */
    fun onPasswordEntered(dialog: PasswordDialog, inputPassword: String) {
        // The comparison is exact, case and spaces included; on a match the root appears through a
        // delayed transition before the dialog closes.
        if (workspacePreferences().get("pref_hidden_apps_password", "") == inputPassword) {
            binding?.root?.let { TransitionManager.beginDelayedTransition(it as ViewGroup, null) }
            binding?.root?.visibility = View.VISIBLE
            dialog.dismiss()
        } else {
            dialog.binding?.title?.setText(dialog.getString(R.string.hidden_apps_enter_password_title))
            dialog.binding?.subtitle?.setText(dialog.getString(R.string.hidden_apps_invalid_password_subtitle))
            // Emptying the field lets the user type a new attempt without deleting the wrong one.
            dialog.binding?.passwordInput?.text = ""
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_hidden_apps, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up goes through the back dispatcher, so it behaves like the back button.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.item_hidden_apps_settings -> {
            ActivityNavigator.start(HiddenAppsSettingsActivity::class, this)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
