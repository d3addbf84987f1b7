package easy.launcher.allapps

import android.widget.TextView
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
        fun rows(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_label).text.toString() }
        }
        awaitUntil { list.adapter!!.itemCount == 8 }
        assertEquals(listOf("E", "Easy Launcher", "M", "maps", "N", "Notes", "Z", "Zebra"), rows())

        // Hiding an app takes it out of the list, and its empty section with it.
        runBlocking { GlobalContext.get().get<HiddenAppsRepository>().hide(listOf("org.example.notes")) }
        awaitUntil { list.adapter!!.itemCount == 6 }
        assertEquals(listOf("E", "Easy Launcher", "M", "maps", "Z", "Zebra"), rows())

        // A letter heading opens the section picker with the list's letters.
        list.getChildAt(0).performClick()
        awaitUntil { fragment.childFragmentManager.findFragmentByTag("AllAppsSectionPicker") != null }
        val picker = fragment.childFragmentManager.findFragmentByTag("AllAppsSectionPicker") as AllAppsSectionPickerDialog
        val listView = (picker.dialog as AlertDialog).listView
        assertEquals(listOf("E", "M", "Z"), (0 until listView.adapter.count).map { listView.adapter.getItem(it) })
        listView.performItemClick(null, 2, 2L)
        awaitUntil { fragment.childFragmentManager.findFragmentByTag("AllAppsSectionPicker") == null }

        // Tapping an app starts it and counts the launch for the most-used row.
        list.getChildAt(3).performClick()
        assertEquals(maps, shadowOf(activity).nextStartedActivity.component)
        awaitUntil { runBlocking { GlobalContext.get().get<MruRepository>().getTopApps(1) } == listOf(maps) }
        assertEquals(listOf(maps), runBlocking { GlobalContext.get().get<MruRepository>().getTopApps(1) })

        container.allAppsClose.performClick()
        assertTrue(container.visibility == android.view.View.GONE)
    }
}
