/*
 * A Robolectric test of the most-used-apps widget on the launcher's home view. It installs a fake
 * app and records one use of it in MruRepository before the launcher is built. It then polls until
 * the widget has children and finds the item labelled "Maps". A tap must start that app's
 * component with the new-task flag, and a long press must open the system app-details screen for
 * its package.
 */
package easy.launcher.workspace

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.ralvolia.feature.mru.repository.MruRepository
import easy.launcher.AppStart
import easy.launcher.Launcher
import easy.launcher.R
import easy.launcher.allapps.awaitUntil
import easy.launcher.allapps.installApp
import easy.launcher.workspace.widget.mru.MruAppsWidgetView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MruAppsWidgetTest {

    @Test
    fun theHomeScreenShowsTheMostUsedAppsATapStartsOneAndALongPressOpensItsDetails() {
        AppStart.startProviders()
        val maps = installApp("org.example.maps", "Maps")
        // The use is recorded before the launcher starts so the widget's first load can include
        // the app.
        runBlocking { GlobalContext.get().get<MruRepository>().insertOrIncrement(maps) }

        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        val widget = launcher.binding.homeView.findViewById<MruAppsWidgetView>(R.id.mru_apps)
        // Each poll forces measure and layout so items the widget adds show up as children; the
        // loop ends once there is at least one.
        awaitUntil {
            widget.measure(0, 0)
            widget.layout(0, 0, 1080, 400)
            widget.childCount > 0
        }
        // All labels are collected so a failed assertion prints them.
        val labels = (0 until widget.childCount).map { widget.getChildAt(it).findViewById<TextView>(R.id.mru_app_label).text.toString() }
        assertTrue(labels.toString(), "Maps" in labels)
        val item = widget.getChildAt(labels.indexOf("Maps"))

        item.performClick()
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(maps, started.component)
        // Only the new-task bit is checked; other flags may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        item.performLongClick()
        val details = shadowOf(launcher).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        // The details intent's data is a URI whose scheme-specific part is the package name.
        assertEquals("org.example.maps", details.data!!.schemeSpecificPart)
    }
}
