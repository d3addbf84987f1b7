/*
 * Robolectric tests of the launcher's quick settings page, the pager page held in
 * binding.positiveOne. They check that its tiles follow a saved order that a drag rewrites, that a
 * tile's click opens its screen, and that an emergency slider heads the tiles unless it is
 * switched off in the settings. Each test calls AppStart.startProviders and then builds a
 * Launcher, through openQuickSettings or by hand. The tests read the page through the Compose
 * semantics tree in tiles and advance the paused main looper with idle after each input. Tile
 * order and the slider switch are read from workspacePreferences of the application context, and
 * tiles that need an intent depend on the fake resolutions that answers registers.
 */
package easy.launcher.workspace

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.MotionEvent
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import easy.launcher.AppStart
import easy.launcher.EmergencySlideView
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.settings.SettingsActivity
import easy.launcher.workspacePreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PositiveOneTest {
    /**
     * The Robolectric application: its package manager shadow and its workspacePreferences are the
     * state each test sets up before building a Launcher.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Makes the package manager resolve exactly this intent to a placeholder activity, so a tile
     * that needs the intent to resolve has something to open.
     */
    private fun answers(intent: Intent) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.settings"; name = "com.example.settings.S" }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(intent, info)
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due; with the default
     * 0 it runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The tiles' labels in their order on the page, and the nodes to click them. */
    private fun tiles(view: ComposeView): List<Pair<String, SemanticsNode>> {
        val out = mutableListOf<Pair<String, SemanticsNode>>()
        // Depth-first in child order. A clickable node counts as one tile and its subtree is not
        // searched, so a clickable inside a tile is never listed on its own. The label is the
        // first string of the first child with Text; the !! fails the test for a clickable node
        // with no text child.
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) {
                val text = node.children.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text) }
                out += text!!.first().text to node
            } else node.children.forEach(::walk)
        }
        // Child 0 of the ComposeView is its Compose root, cast to ViewRootForTest to reach the
        // semantics. The unmerged tree keeps the text on the tile's children rather than merged
        // into the clickable node, which is why walk reads labels from the children.
        walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun openQuickSettings(): Pair<Launcher, ComposeView> {
        // setup drives the activity through create, start, resume and visible.
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        // A smooth scroll of false jumps straight to the page, and the idle after it lets the page
        // lay out before it is read.
        launcher.binding.pager.setCurrentItem(launcher.pages.indexOf(launcher.binding.positiveOne), false)
        idle()
        // The launcher is returned too, because the tests read the activities it starts from its
        // shadow.
        return launcher to launcher.binding.positiveOne.findViewById(R.id.launcher_positive_one_compose_view)
    }

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun tilesFollowTheSavedOrderADragSavesANewOrderAndAClickOpensTheTile() {
        AppStart.startProviders()
        answers(Intent(Settings.ACTION_WIFI_SETTINGS))
        answers(Intent(Settings.ACTION_SOUND_SETTINGS))
        // Saved: volume, wifi, calculator; unknown keys are dropped; the other tiles follow in their
        // default order (flashlight before notes), those that nothing answers left out.
        context.workspacePreferences().put("quick_setting_tiles", "volume,unknown,wifi,calculator", true)

        // These are vars because both are replaced by the second launcher after the first is
        // finished.
        var (launcher, view) = openQuickSettings()
        val labels = tiles(view).map { it.first }
        assertEquals(listOf("Volume", "Wi-Fi", "Calculator"), labels.take(3))
        // With "volume,unknown,wifi,calculator" saved, the tiles read Volume, Wi-Fi, Calculator,
        // and then Flashlight must sit at index 3 or later and before Notes. If Notes were
        // missing, indexOf gives -1, the range 3 until -1 is empty, and the check fails.
        assertTrue(labels.indexOf("Flashlight") in 3 until labels.indexOf("Notes"))

        // Long-press the first tile and drag it onto the third: dropped, the order is saved.
        // (Compose times the long press on real time.)
        val from = tiles(view)[0].second.boundsInRoot.center
        val to = tiles(view)[2].second.boundsInRoot.center
        // One down time is shared by every event of the gesture, so they form a single press.
        val down = SystemClock.uptimeMillis()
        // Each event is stamped with the current uptime, and the looper runs 20 ms after each
        // event so the page can react before the next one.
        fun touch(action: Int, x: Float, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            view.dispatchTouchEvent(event)
            idle(20)
        }
        touch(MotionEvent.ACTION_DOWN, from.x, from.y)
        // Ten rounds of 100 ms hold the finger down for about one second, on the looper clock and
        // on the wall clock alike.
        repeat(10) { idle(100); Thread.sleep(100) }
        // Four moves along x at quarter steps, with y at the target from the start: for from.x 50
        // and to.x 250 they go to 100, 150, 200 and 250.
        for (step in 1..4) touch(MotionEvent.ACTION_MOVE, from.x + (to.x - from.x) * step / 4, to.y)
        touch(MotionEvent.ACTION_UP, to.x, to.y)
        // The !! fails the test if the drop saved nothing.
        val saved = context.workspacePreferences().get("quick_setting_tiles", null as String?)!!
        // Volume, moved from index 0 onto index 2, lands after the two tiles it passed:
        // volume,wifi,calculator becomes wifi,calculator,volume.
        assertEquals(listOf("wifi", "calculator", "volume"), saved.split(",").take(3))

        // A new launcher shows the saved order; a click opens the tile's screen in a new task.
        launcher.finish()
        // The new launcher reads its order only from the preferences the drag wrote.
        openQuickSettings().let { launcher = it.first; view = it.second }
        val shown = tiles(view)
        assertEquals(listOf("Wi-Fi", "Calculator", "Volume"), shown.map { it.first }.take(3))
        // Runs the tile's click action straight from its semantics, with no touch events.
        shown[1].second.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity takes the oldest intent this launcher started; with none it is null,
        // and the next line fails.
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals("easy.launcher.calculator.CalculatorActivity", started.component!!.className)
        assertEquals("positive_one", started.getStringExtra("start_from"))
        // Only the NEW_TASK bit is checked, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Depth-first search for the first EmergencySlideView in the view tree. It gives null when
     * there is none, which the last test relies on.
     */
    private fun slider(view: View): EmergencySlideView? = when (view) {
        is EmergencySlideView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { slider(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theEmergencySliderHeadsTheTilesAndSlidToItsEndOpensTheEmergencyDialer() {
        AppStart.startProviders()
        val (launcher, view) = openQuickSettings()
        val slider = slider(view)!!
        // isShown is true only when the slider and all its ancestors are visible and attached; the
        // width check makes sure it was laid out.
        assertTrue(slider.isShown && slider.width > 0)
        // The slider spans the page above the first row of tiles.
        val location = IntArray(2).also { slider.getLocationInWindow(it) }
        val viewTop = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // The slider's window y minus the view's window y gives its top inside the view, which is
        // compared with the first tile's top in the Compose root. For example, window tops of 300
        // and 250 give 50, which must lie above a tile top of, say, 180.
        assertTrue(location[1] - viewTop < tiles(view)[0].second.boundsInRoot.top)

        // The vertical middle of the inner slider, whose top is relative to the EmergencySlideView
        // it is dispatched to.
        val y = slider.slider.top + slider.slider.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down near the left edge, then move and up at the full width, with all three events at
        // the same instant, so the thumb is dragged to the end with no wait.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
        idle()
        val started = shadowOf(launcher).nextStartedActivity
        // The expected action is taken from the platform's own emergency dialer intent rather than
        // written out.
        val dialer = context.getSystemService(TelecomManager::class.java).createLaunchEmergencyDialerIntent(null)
        assertEquals(dialer.action, started.action)

    }

    @Test
    fun theSliderSwitchedOffInTheSettingsLeavesTheRecreatedPageWithItsTiles() {
        AppStart.startProviders()
        // The controller is kept so that the test can drive this activity's lifecycle by hand.
        val home = Robolectric.buildActivity(Launcher::class.java).setup()
        home.get().binding.pager.setCurrentItem(home.get().pages.indexOf(home.get().binding.positiveOne), false)
        idle()
        // Switched off in the settings over the home, which is recreated when it comes back.
        home.pause().stop()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // The switch is written while the settings activity is up, as the settings screen would
        // write it.
        context.workspacePreferences().put("workspace_emergency_slider_enabled", false, true)
        settings.pause().stop().destroy()
        // The same controller is brought back, and the idle lets the page rebuild.
        home.start().resume()
        idle()
        val launcher = home.get()
        // The pager must still be on the quick settings page after the home comes back.
        assertEquals(launcher.pages.indexOf(launcher.binding.positiveOne), launcher.binding.pager.currentItem)
        val view = launcher.binding.positiveOne.findViewById<ComposeView>(R.id.launcher_positive_one_compose_view)
        assertTrue(tiles(view).isNotEmpty())
        assertNull(slider(view))
    }
}
