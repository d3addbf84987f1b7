/*
 * Drives the hidden-apps screens through Robolectric with the app's real providers. The picker
 * hides a chosen app, the hidden list shows it again, and a stored password guards both the list
 * screen and the settings switch. Before each test, setUp starts the providers and installs three
 * launcher apps. The shared AppListHelper from Koin then gives the visible labels, using the
 * hidden set held by its repository. The screens load in the background, so every check first
 * polls with awaitUntil until the adapter, fragment or switch has settled.
 */
package easy.launcher.allapps

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import easy.launcher.AppStart
import easy.launcher.PasswordDialog
import easy.launcher.R
import easy.launcher.allapps.hiddenapps.HiddenAppsActivity
import easy.launcher.allapps.hiddenapps.HiddenAppsSelectActivity
import easy.launcher.allapps.hiddenapps.HiddenAppsSettingsActivity
import androidx.preference.SwitchPreferenceCompat
import easy.launcher.allapps.util.AppListHelper
import easy.launcher.workspacePreferences
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HiddenAppsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each test starts from these three apps. With the launcher's own "Easy Launcher" entry, which
     * the assertions expect, the picker holds four rows.
     */
    @Before
    fun setUp() {
        // The providers have to be up before any screen or visibleApps asks Koin for
        // AppListHelper.
        AppStart.startProviders()
        installApp("org.example.zebra", "Zebra")
        installApp("org.example.maps", "maps")
        installApp("org.example.notes", "Notes")
    }

    /**
     * Measuring and laying out by hand binds the rows, so childCount and the returned labels
     * follow adapter order. The 1000 by 2000 box leaves room for every row of these short lists.
     */
    private fun labels(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_label).text.toString() }
    }

    /**
     * The current hidden set is taken once from the repository's flow with first(). That call
     * suspends, so the lookup runs inside runBlocking on the test thread.
     */
    private fun visibleApps() = GlobalContext.get().get<AppListHelper>().let { helper ->
        kotlinx.coroutines.runBlocking {
            helper.loadVisibleApps(context, helper.hiddenAppsRepository.hiddenApps.first()).map { it.label }
        }
    }

    @Test
    fun pickedAppsAreHiddenUntilShownAgain() {
        val picker = Robolectric.buildActivity(HiddenAppsSelectActivity::class.java).setup().get()
        val pickerList = picker.binding!!.recyclerView
        // Four rows are expected: the three installed apps plus the launcher's own entry.
        awaitUntil { pickerList.adapter!!.itemCount == 4 }
        // Sorted by label, ignoring case.
        assertEquals(listOf("Easy Launcher", "maps", "Notes", "Zebra"), labels(pickerList))
        // In the sorted list, row 2 is "Notes". Clicking it selects that app, and the fab confirms
        // the choice and finishes the picker.
        pickerList.getChildAt(2).performClick()
        picker.binding!!.fab.performClick()
        assertTrue(picker.isFinishing)
        // The hidden set is saved asynchronously, so the test polls until Notes has left the
        // visible list.
        awaitUntil { visibleApps() == listOf("Easy Launcher", "maps", "Zebra") }
        assertEquals(listOf("Easy Launcher", "maps", "Zebra"), visibleApps())

        val hidden = Robolectric.buildActivity(HiddenAppsActivity::class.java).setup().get()
        val hiddenList = hidden.binding!!.recyclerView
        // Only Notes is hidden, so the list screen shows one row and keeps its empty view gone.
        awaitUntil { hiddenList.adapter!!.itemCount == 1 }
        assertEquals(listOf("Notes"), labels(hiddenList))
        assertEquals(View.GONE, hidden.binding!!.emptyView.visibility)
        // Unhiding drops the adapter to zero rows. The empty view then appears and Notes is back
        // among the visible apps.
        hiddenList.getChildAt(0).findViewById<View>(R.id.app_unhide).performClick()
        awaitUntil { hiddenList.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, hidden.binding!!.emptyView.visibility)
        assertEquals(listOf("Easy Launcher", "maps", "Notes", "Zebra"), visibleApps())
    }

    @Test
    fun passwordGuardsTheHiddenApps() {
        // With commit = true both values are written at once, so the activity built next reads the
        // password settings.
        context.workspacePreferences().put("pref_hidden_apps_password_enabled", true, commit = true)
        context.workspacePreferences().put("pref_hidden_apps_password", "2580", commit = true)
        val controller = Robolectric.buildActivity(HiddenAppsActivity::class.java).setup()
        val activity = controller.get()
        awaitUntil { activity.supportFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") as PasswordDialog
        // While the dialog is unanswered, the activity's root stays INVISIBLE, so the hidden list
        // cannot be seen behind it.
        assertEquals(View.INVISIBLE, activity.binding!!.root.visibility)

        // A wrong password keeps the dialog open, sets the invalid-password subtitle and clears
        // the input field.
        dialog.binding!!.passwordInput.text = "1111"
        dialog.binding!!.confirmButton.performClick()
        assertEquals(context.getString(R.string.hidden_apps_invalid_password_subtitle), dialog.binding!!.subtitle.text.toString())
        assertEquals("", dialog.binding!!.passwordInput.text.toString())
        assertEquals(View.INVISIBLE, activity.binding!!.root.visibility)

        // The stored password "2580" reveals the root view.
        dialog.binding!!.passwordInput.text = "2580"
        dialog.binding!!.confirmButton.performClick()
        assertEquals(View.VISIBLE, activity.binding!!.root.visibility)
        // Once unlocked, a recreated screen keeps showing the list.
        assertEquals(View.VISIBLE, controller.recreate().get().binding!!.root.visibility)
    }

    @Test
    fun passwordSwitchAsksForTheNewPassword() {
        // Exactly one HiddenAppsSettingsFragment sits in the settings activity, and single() fails
        // the test otherwise.
        val settings = Robolectric.buildActivity(HiddenAppsSettingsActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<HiddenAppsSettingsActivity.HiddenAppsSettingsFragment>().single()
        val switch = fragment.findPreference<SwitchPreferenceCompat>("pref_hidden_apps_password_enabled")!!
        // Clicking the switch turns it on and shows the password dialog in the fragment's child
        // fragment manager. The dialog uses the same tag as on the list screen.
        fun openDialog(): PasswordDialog {
            switch.performClick()
            awaitUntil { fragment.childFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") != null }
            return fragment.childFragmentManager.findFragmentByTag("HiddenAppsPasswordDialog") as PasswordDialog
        }
        // Cancelling switches it off again.
        openDialog().binding!!.cancelButton.performClick()
        awaitUntil { !switch.isChecked }
        assertEquals(false, switch.isChecked)

        // Opening the dialog again checks the switch. Confirming "2580" stores it under
        // pref_hidden_apps_password.
        val dialog = openDialog()
        assertTrue(switch.isChecked)
        dialog.binding!!.passwordInput.text = "2580"
        dialog.binding!!.confirmButton.performClick()
        assertEquals("2580", context.workspacePreferences().get("pref_hidden_apps_password", null as String?))
    }
}
