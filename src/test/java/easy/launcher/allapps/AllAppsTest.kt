/*
 * Tests the all-apps list in two settings, inside a plain AppCompatActivity and over the
 * Launcher's home screen. It covers letter sections, hiding apps, the section picker, starting an
 * app and counting the launch, the grid layout, the one-time tour, and listing a newly installed
 * app. Changes are made through the Koin-held repositories or by broadcasts, and each check waits
 * with awaitUntil because the list updates asynchronously.
 */
package easy.launcher.allapps

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import easy.launcher.InstalledApp
import easy.launcher.Launcher
import easy.launcher.SpotlightOverlayView
import easy.launcher.SpotlightView
import easy.launcher.workspacePreferences
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ralvolia.feature.mru.repository.MruRepository
import easy.launcher.AppStart
import easy.launcher.R
import easy.launcher.allapps.hiddenapps.HiddenAppsRepository
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.allapps.view.AllAppsSectionPickerDialog
import easy.launcher.allapps.view.LauncherAppsListFragment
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
class AllAppsTest {

    @Test
    fun appsAreListedByLetterWithoutHiddenOnesAndStartWhenTapped() {
        AppStart.startProviders()
        installApp("org.example.zebra", "Zebra")
        val maps = installApp("org.example.maps", "maps")
        installApp("org.example.notes", "Notes")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = AllAppsContainerView(activity)
        activity.setContentView(container)
        val fragment = activity.supportFragmentManager.fragments.single() as LauncherAppsListFragment
        val list = fragment.binding!!.recyclerView
        // Lays the list out at 1000 by 4000, tall enough for every row to be bound, and reads each
        // row's label.
        fun rows(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_label).text.toString() }
        }
        // Eight items: four letter headings and four apps, including Easy Launcher itself.
        awaitUntil { list.adapter!!.itemCount == 8 }
        // Sorting ignores case, so the lowercase maps sits under M between Easy Launcher and
        // Notes.
        assertEquals(listOf("E", "Easy Launcher", "M", "maps", "N", "Notes", "Z", "Zebra"), rows())

        // Hiding an app takes it out of the list, and its empty section with it.
        runBlocking { GlobalContext.get().get<HiddenAppsRepository>().hide(listOf("org.example.notes")) }
        // Hiding Notes leaves six items, because its N heading goes with it.
        awaitUntil { list.adapter!!.itemCount == 6 }
        assertEquals(listOf("E", "Easy Launcher", "M", "maps", "Z", "Zebra"), rows())

        // A letter heading opens the section picker with the list's letters.
        list.getChildAt(0).performClick()
        awaitUntil { fragment.childFragmentManager.findFragmentByTag("AllAppsSectionPicker") != null }
        val picker = fragment.childFragmentManager.findFragmentByTag("AllAppsSectionPicker") as AllAppsSectionPickerDialog
        val listView = (picker.dialog as AlertDialog).listView
        assertEquals(listOf("E", "M", "Z"), (0 until listView.adapter.count).map { listView.adapter.getItem(it) })
        // Picks position 2, the letter Z, then waits for the picker to close.
        listView.performItemClick(null, 2, 2L)
        awaitUntil { fragment.childFragmentManager.findFragmentByTag("AllAppsSectionPicker") == null }

        // Tapping an app starts it and counts the launch for the most-used row.
        list.getChildAt(3).performClick()
        assertEquals(maps, shadowOf(activity).nextStartedActivity.component)
        // The launch is counted asynchronously, so this polls until maps is the top app.
        awaitUntil { runBlocking { GlobalContext.get().get<MruRepository>().getTopApps(1) } == listOf(maps) }
        assertEquals(listOf(maps), runBlocking { GlobalContext.get().get<MruRepository>().getTopApps(1) })

        container.allAppsClose.performClick()
        assertTrue(container.visibility == android.view.View.GONE)
    }

    @Test
    fun onHomeTheListCoversHomeFollowsInstallsTakesTheGridSettingAndShowsItsTourOnce() {
        AppStart.startProviders()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Marks the launcher tour as shown, so the only tour that appears is the all-apps one.
        context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit().putBoolean("launcher", true).commit()
        // Turns on the grid layout that this test expects.
        context.workspacePreferences().put("all_apps_grid_enabled", true, true)
        installApp("org.example.maps", "maps")
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        launcher.binding.hotseat.allApps.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val container = launcher.findViewById<AllAppsContainerView>(R.id.all_apps_container)
        val fragment = launcher.supportFragmentManager.findFragmentById(R.id.launcher_apps_fragment_view) as LauncherAppsListFragment
        val list = fragment.binding!!.recyclerView
        fun apps() = fragment.appsAdapter.items.filterIsInstance<InstalledApp>().map { it.label }
        // Two apps: the launcher itself and maps.
        awaitUntil { apps().size == 2 }

        // An opaque page over home; the apps in the most-used row's four columns.
        assertEquals(255, ((container.getChildAt(0) as ViewGroup).background as ColorDrawable).alpha)
        assertEquals(4, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Easy Launcher", "maps"), apps())
        // Each cell shows the app's icon with its name under it.
        val cell = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.app_label)?.text == "maps" }
        val label = cell.findViewById<TextView>(R.id.app_label)
        // The label has a width and starts at or below the icon's bottom edge.
        assertTrue(label.width > 0 && label.top >= cell.findViewById<android.view.View>(R.id.app_icon).bottom)

        // The first opening shows the tour: the letter index, then the way back home.
        val overlay = (0 until launcher.binding.launcherRoot.childCount).map { launcher.binding.launcherRoot.getChildAt(it) }
            .filterIsInstance<SpotlightOverlayView>().single()
        val messages = overlay.getChildAt(0) as SpotlightView
        // Collects the tour text of each step, starting with the one already shown.
        val texts = mutableListOf(messages.message.text.toString())
        messages.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        texts += messages.message.text.toString()
        messages.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf("Search your apps here", "Tap here to go back home"), texts)
        assertEquals(null, overlay.parent)

        // An app installed while home runs is listed.
        installApp("org.example.zebra", "Zebra")
        // The package-added broadcast is what makes the running list reload and pick up Zebra.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.zebra")))
        awaitUntil { "Zebra" in apps() }
        assertEquals(listOf("Easy Launcher", "maps", "Zebra"), apps())
    }
}
