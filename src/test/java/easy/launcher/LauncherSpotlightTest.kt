/*
 * Opens the Launcher on a first run and steps through the spotlight tour by tapping its message
 * view. After each tap it checks that the highlighted hole matches the target's centre and size
 * and that the message matches the step's string. After the last step it checks that the overlay
 * is removed and that the launcher flag is stored in the spotlight preferences.
 */
package easy.launcher

import android.content.Context
import android.os.Looper
import android.text.Html
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LauncherSpotlightTest {

    /**
     * Advances the main looper by one second, so animations and posted work between steps have
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Returns the view's centre in window coordinates, the same space as the tour's anchor.
     */
    private fun center(view: View): Pair<Float, Float> {
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        return location[0] + view.width / 2f to location[1] + view.height / 2f
    }

    @Test
    fun theTourShowsOnTheFirstResumeAndEndsAfterItsLastStep() {
        AppStart.startProviders()
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        idle()
        val binding = launcher.binding
        // single() fails if the root holds no overlay or more than one.
        val overlay = (0 until binding.launcherRoot.childCount).map { binding.launcherRoot.getChildAt(it) }
            .filterIsInstance<SpotlightOverlayView>().single()
        val tour = launcher.spotlightController!!.activeSpotlight
        val messages = overlay.getChildAt(0) as SpotlightView
        // The tour opens on the dim alone; each tap moves the hole and the message to the next target.
        assertEquals(0, tour.current)
        assertEquals("", messages.message.text.toString())
        val tourViews = binding.tourViews
        assertTrue(binding.searchBar.width > 0 && binding.searchBar.height > 0)
        // The targets in the order the taps are expected to visit them.
        val steps = listOf(
            binding.searchBar to R.string.spotlight_workspace_searchbar,
            tourViews.firstView to R.string.spotlight_workspace_clock,
            tourViews.thirdView to R.string.spotlight_workspace_mru_apps,
            tourViews.appDrawer.allApps to R.string.spotlight_hotseat_all_apps,
        )
        for ((target, text) in steps) {
            messages.performClick()
            idle()
            // The hole is centred on the target and has its size.
            val step = tour.transitions[tour.current]
            assertEquals(center(target), step.anchor.x to step.anchor.y)
            assertEquals(target.width.toFloat() to target.height.toFloat(), step.shape.width to step.shape.height)
            assertEquals(Html.fromHtml(launcher.getString(text), Html.FROM_HTML_MODE_LEGACY).toString(), messages.message.text.toString())
        }
        messages.performClick()
        idle()
        // A tap after the last step detaches the overlay from the root.
        assertNull(overlay.parent)
        // The stored flag is what lets other tests skip the tour by writing it in advance.
        assertTrue(launcher.getSharedPreferences("spotlight", Context.MODE_PRIVATE).getBoolean("launcher", false))
    }
}
