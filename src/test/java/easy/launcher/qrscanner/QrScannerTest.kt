/*
 * Covers the QR scanner screens: creating codes from forms, scanning a saved picture, the premium
 * gate on the Social type, the camera permission request, and tab and page navigation.
 * waitForStarted and openResult poll with 100 ms sleeps and main looper idling, for work that
 * finishes off the test thread. A group of helpers walks every Compose view root under the window
 * to read and click semantics nodes. AppStart.startProviders runs before each test.
 */
package easy.launcher.qrscanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.Button
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import easy.launcher.AppStart
import easy.launcher.BarcodeType
import easy.launcher.QrCreateSmsBinding
import easy.launcher.QrCreateSmsFragment
import easy.launcher.QrCreateCalendarFragment
import androidx.fragment.app.DialogFragment
import easy.launcher.QrCreateUrlFragment
import easy.launcher.R
import com.ralvolia.core.iap.ui.PremiumActivity
import easy.launcher.qrscanner.fragment.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QrScannerTest {
    @Before
    fun start() = AppStart.startProviders()

    /** The next screen [activity] opens, past the camera permission request of the live scanner. */
    private fun waitForStarted(activity: Activity, screen: Class<*> = ScannerResultActivity::class.java): Intent {
        var tries = 0
        while (tries++ < 50) {
            // nextStartedActivity consumes the intent, so a later call sees only intents that have
            // not yet been read.
            val started = shadowOf(activity).nextStartedActivity
            if (started?.component?.className == screen.name) return started
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError(screen.simpleName + " was not opened")
    }

    /**
     * Waits up to 50 rounds for the result screen to load its barcode; it returns even if none
     * came, so callers fail on the !! that follows.
     */
    private fun openResult(intent: Intent): ScannerResultActivity {
        val result = Robolectric.buildActivity(ScannerResultActivity::class.java, intent).setup().get()
        var tries = 0
        while (result.barcode == null && tries++ < 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun createdSmsCodeIsSavedAndShownWithItsPicture() {
        val intent = Intent().putExtra("type", BarcodeType.SMS)
        val create = Robolectric.buildActivity(ScannerCreateActivity::class.java, intent).setup().get()
        val form = create.supportFragmentManager.findFragmentById(R.id.qr_create_container) as QrCreateSmsFragment
        form.binding.phone.text = "+1 555 0100"
        form.binding.message.text = "hi"
        create.findViewById<Button>(R.id.qr_create_save).performClick()

        val result = openResult(waitForStarted(create))
        // The form builds SMSTO:, then the number, then the message; the type label and the
        // decoded bitmap must agree with that text.
        assertEquals("SMSTO:+1 555 0100:hi", result.findViewById<TextView>(R.id.qr_result_text).text.toString())
        assertEquals("SMS", result.findViewById<TextView>(R.id.qr_result_type).text.toString())
        assertEquals("SMSTO:+1 555 0100:hi", QrCodes.decode(result.bitmap!!)!!.text)
        // Source 1 marks a created code, while a scanned picture gets 0 below.
        assertEquals(1, result.barcode!!.source)
    }

    @Test
    fun pickedDateBecomesTheCalendarFormsStartDate() {
        val create = Robolectric.buildActivity(ScannerCreateActivity::class.java, Intent().putExtra("type", BarcodeType.CALENDAR)).setup().get()
        val form = create.supportFragmentManager.findFragmentById(R.id.qr_create_container) as QrCreateCalendarFragment
        val start = form.binding.startDate
        // A start date is set first so the picker has a value to open on.
        start.value = 1_700_006_400_000L
        start.dateView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cleared while the picker is open, so any value present after confirming can only come
        // from the picker.
        start.value = null
        val picker = create.supportFragmentManager.findFragmentByTag("date") as DialogFragment
        picker.requireDialog().findViewById<Button>(com.google.android.material.R.id.confirm_button).performClick()
        // Confirming writes the picker's date, the one it opened on, back as the start date.
        assertEquals(1_700_006_400_000L, start.value)
    }

    @Test
    fun formsShowEveryErrorAndBuildNothingUntilValid() {
        val create = Robolectric.buildActivity(ScannerCreateActivity::class.java, Intent().putExtra("type", BarcodeType.SMS)).setup().get()
        val sms = create.supportFragmentManager.findFragmentById(R.id.qr_create_container) as QrCreateSmsFragment
        val binding: QrCreateSmsBinding = sms.binding
        // Only the phone is filled, with text that is no number: the title is null, and both
        // fields show their errors, the untouched message included.
        binding.phone.text = "call me"
        assertNull(sms.title)
        assertEquals("Invalid phone number", binding.phone.error)
        assertEquals("Message is required", binding.message.error)

        val url = Robolectric.buildActivity(ScannerCreateActivity::class.java, Intent().putExtra("type", BarcodeType.URL)).setup().get()
        val urlForm = url.supportFragmentManager.findFragmentById(R.id.qr_create_container) as QrCreateUrlFragment
        urlForm.binding.url.text = "example.org/page"
        assertEquals("https://example.org/page", urlForm.title)
    }

    @Test
    fun pictureOfACodeIsScannedAsAWebAddress() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "code.png")
        // Encodes the address into a 300-pixel code and saves it as PNG in the cache directory.
        file.outputStream().use { QrCodes.encode("https://example.org", 300).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = Robolectric.buildActivity(ScannerMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.qr_scanner_container) as MainFragment
        fragment.scanImage(Uri.fromFile(file))
        val result = openResult(waitForStarted(main))
        assertEquals(BarcodeType.URL, result.barcode!!.type)
        assertEquals("https://example.org", result.barcode!!.text)
        // Source 0 marks a code read from a picture.
        assertEquals(0, result.barcode!!.source)
    }

    /**
     * Lists a node and all its descendants, each parent before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
    /**
     * Finds every Compose view root under the view, depth first, because the window can hold more
     * than one.
     */
    private fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
    /**
     * Gathers all semantics nodes of every Compose root in the window, from the unmerged trees.
     */
    private fun semantics(main: ScannerMainActivity) = roots(main.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    private fun texts(main: ScannerMainActivity) = semantics(main).filter { it.config.getOrNull(SemanticsProperties.Text) != null }
    /**
     * Climbs from the node to the nearest ancestor with a click action and invokes it; parent!!
     * fails when no node on the way is clickable.
     */
    private fun click(node: SemanticsNode) {
        var clickable = node
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the Social type on the create page, scrolling its list down to it. */
    private fun tapSocial(main: ScannerMainActivity) {
        val binding = (main.supportFragmentManager.findFragmentById(R.id.qr_scanner_container) as MainFragment).binding!!
        // Page 1 of the pager is the create page; false switches without animation.
        binding.pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val label = main.getString(R.string.qr_type_social)
        fun social() = texts(main).firstOrNull { it.config[SemanticsProperties.Text].single().text == label }
        // The first node that can scroll to an index is taken as the list of types.
        val list = semantics(main).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        var index = 0
        // Scrolls to index 0, then 1, 2 and so on, idling after each step, until the Social label
        // is in the tree.
        while (social() == null) {
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index++)
            shadowOf(Looper.getMainLooper()).idle()
        }
        click(social()!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createButtonOpensTheTextFormAndSocialNeedsPremium() {
        val main = Robolectric.buildActivity(ScannerMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding!!.createQrCode.performClick()
        // The create button opens the create screen with the text type.
        assertEquals(BarcodeType.TEXT, waitForStarted(main, ScannerCreateActivity::class.java).getSerializableExtra("type"))
        // Unpaid: the banner shows, and Social offers premium in a sheet that leads to the premium screen.
        assertEquals(View.VISIBLE, main.binding!!.premiumBannerViewContainer.visibility)
        tapSocial(main)
        // The latest dialog must be the premium sheet, and its headline names Social.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(main.getString(R.string.premium_headline_social), sheet.findViewById<TextView>(R.id.premium_headline)!!.text.toString())
        sheet.findViewById<Button>(R.id.premium_more)!!.performClick()
        // The sheet's more button opens the premium screen with create_social as its placement.
        assertEquals("create_social", waitForStarted(main, PremiumActivity::class.java).getStringExtra(PremiumActivity.EXTRA_PLACEMENT))
    }

    @Test
    fun withPremiumOwnedTheBannerGoesAndSocialOpensItsForm() {
        // Owned products are set for this test and emptied in finally, so later tests start
        // unpaid.
        BillingClient.setOwnedProductsForTest(listOf("premium_yearly"))
        try {
            val main = Robolectric.buildActivity(ScannerMainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // With premium owned the banner is gone, and Social opens its form without the sheet.
            assertEquals(View.GONE, main.binding!!.premiumBannerViewContainer.visibility)
            tapSocial(main)
            assertEquals(BarcodeType.SOCIAL, waitForStarted(main, ScannerCreateActivity::class.java).getSerializableExtra("type"))
        } finally {
            BillingClient.setOwnedProductsForTest(emptyList())
        }
    }

    @Test
    fun cameraIsAskedOnceWhilePausedAndAgainAfterComingBack() {
        val controller = Robolectric.buildActivity(ScannerMainActivity::class.java).setup()
        val main = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val first = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, first.requestedPermissions.single())
        // Pausing and resuming asks nothing new: the last request is still the same object.
        controller.pause().resume()
        assertSame(first, shadowOf(main).lastRequestedPermission)
        // Going through stop and restart before resuming makes a new request.
        controller.pause().stop().restart().start().resume()
        assertNotSame(first, shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun mainScreenOpensWithItsTabsAndATabOpensItsPage() {
        val main = Robolectric.buildActivity(ScannerMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (main.supportFragmentManager.findFragmentById(R.id.qr_scanner_container) as MainFragment).binding!!
        val menu = binding.bottomNavigation.menu
        // The bottom navigation has three tabs, in this order.
        assertEquals(listOf("Scan", "Create", "History"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        binding.bottomNavigation.selectedItemId = R.id.qr_tab_history
        // Selecting the history tab moves the pager to page 2, and moving the pager to page 1
        // selects the create tab, so the two follow each other both ways.
        assertEquals(2, binding.pager.currentItem)
        binding.pager.setCurrentItem(1, false)
        assertEquals(R.id.qr_tab_create, binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun createPageListsTheTypesUnderTheirCategoryAndATypeOpensItsForm() {
        val main = Robolectric.buildActivity(ScannerMainActivity::class.java).setup().get()
        val binding = (main.supportFragmentManager.findFragmentById(R.id.qr_scanner_container) as MainFragment).binding!!
        binding.pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Texts come in tree order, so the category title comes first, then its types.
        val texts = texts(main)
        // The category's title heads its types.
        assertEquals(listOf("Create QR code", "Text", "Website"), texts.take(3).map { it.config[SemanticsProperties.Text].single().text })
        // texts[2] is Website, which opens the URL form.
        click(texts[2])
        assertEquals(BarcodeType.URL, waitForStarted(main, ScannerCreateActivity::class.java).getSerializableExtra("type"))
    }
}
