/*
 * Checks SettingsActivity's behaviour. It covers which preferences the main page has, the
 * monochrome switch storing its value and broadcasting THEME_CHANGED, and the licences screen. It
 * also covers seven volume-down presses turning on developer mode, the donate menu item following
 * the store with its failure message, and a list preference storing its choice. open builds the
 * activity and idles the main looper; page and donateShown read the settings fragment and the
 * toolbar's donate item. Providers are started before each test and owned products cleared after
 * it.
 */
package easy.launcher.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.mikepenz.aboutlibraries.ui.LibsActivity
import easy.launcher.AppStart
import easy.launcher.R
import easy.launcher.allapps.awaitUntil
import easy.launcher.preference.MaterialListPreference
import easy.launcher.workspacePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Before
    fun start() = AppStart.startProviders()

    @After
    fun unpaid() = BillingClient.setOwnedProductsForTest(emptyList())

    private fun open(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Idles the main looper so work queued during setup has run before callers inspect the
        // screen; the donate item checks rely on this.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SettingsActivity.page() =
        supportFragmentManager.findFragmentById(R.id.settings_fragment) as SettingsActivity.LauncherSettingsFragment

    private fun SettingsActivity.donateShown() =
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.item_donate).isVisible

    @Test
    fun opensListsAndActsOnAChange() {
        val activity = open()
        val page = activity.page()
        // Each key must exist on the main page; the key is the assertion message, so a failure
        // names it.
        for (key in listOf("hidden_apps", "workspace_mru_mode", "hotseat_badges_enabled", "open_source_software", "privacy_policy")) {
            assertNotNull(key, page.findPreference<Preference>(key))
        }
        // Developer options stay hidden until developer mode is on.
        assertNull(page.findPreference<Preference>("dev_options"))
        assertTrue("unpaid: the donation can be bought", activity.donateShown())

        // Monochrome icons: the switch stores the setting and the home screen is told to redraw its icons.
        page.findPreference<SwitchPreferenceCompat>("theme_use_monochrome_icons")!!.performClick()
        assertTrue(activity.workspacePreferences().get("theme_use_monochrome_icons", false))
        val sent = shadowOf(activity.application).broadcastIntents.map { it.action }
        // sent.toString() is the failure message, so a miss lists every action that was broadcast.
        assertTrue(sent.toString(), "${activity.packageName}.intent.action.THEME_CHANGED" in sent)

        // The licences screen lists the libraries the app is built with.
        page.findPreference<Preference>("open_source_software")!!.performClick()
        // Robolectric only records the started intent, so the licences screen is built from that
        // intent here.
        val licences = Robolectric.buildActivity(LibsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The library list fills asynchronously; more than one row is expected once it has loaded.
        awaitUntil { (licences.findViewById<RecyclerView>(com.mikepenz.aboutlibraries.R.id.cardListView)?.adapter?.itemCount ?: 0) > 1 }
        assertTrue(licences.findViewById<RecyclerView>(com.mikepenz.aboutlibraries.R.id.cardListView).adapter!!.itemCount > 1)
    }

    @Test
    fun sevenVolumeDownPressesRevealTheDeveloperOptions() {
        val activity = open()
        val press = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)
        // Each of the first six presses is consumed, with onKeyDown returning true, without
        // revealing the options.
        repeat(6) { assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, press)) }
        assertNull(activity.page().findPreference<Preference>("dev_options"))
        // The seventh press turns on developer mode and adds the developer preferences to the
        // current page.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, press)
        assertNotNull(activity.page().findPreference<Preference>("dev_restart_app"))
        assertTrue(activity.workspacePreferences().get("developer_mode_enabled", false))

        // Enabled once, later visits count no presses.
        assertTrue(open().developerModeEnabled)
    }

    @Test
    fun donateItemFollowsTheStore() {
        // Set before open, so the activity's first store query already sees the donation as owned.
        BillingClient.setOwnedProductsForTest(listOf("dev_donation"))
        assertFalse("owned: nothing left to buy", open().donateShown())
    }

    @Test
    fun aDonationTheStoreCannotSellEndsWithItsMessage() {
        val activity = open()
        // For an unpaid user the donate item is shown, so the click is handled and a confirmation
        // dialog follows.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.item_donate))
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.toast_item_unavailable), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aListChoiceIsStoredAndShown() {
        val activity = open()
        val mode = activity.page().findPreference<MaterialListPreference>("workspace_mru_mode")!!
        mode.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The third entry: most-used apps off (asks for no usage access).
        dialog.listView.performItemClick(null, 2, 2L)
        // Lets the dialog dismiss and the change be applied before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // The stored value and the preference's own value must agree.
        assertEquals("DISABLED", activity.workspacePreferences().get("workspace_mru_mode", null as String?))
        assertEquals("DISABLED", mode.value)
    }
}
