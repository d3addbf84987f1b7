/*
 * Checks the row of most-used apps. Launches are recorded with MruViewModel.insertOrIncrement and
 * read back from its mruApps LiveData for each "workspace_mru_mode" value. Two workers are also
 * covered: one turns UsageStatsManager activity events into launches, the other resets the daily
 * counts. setUp takes the view model from Koin and observes mruApps forever, keeping each emission
 * in shown. showRow writes the mode, clears shown, sets spanCount to 4 and polls until a fresh
 * list arrives. Database writes happen on other threads, so the tests sleep between launches and
 * before reading.
 */
package easy.launcher.allapps

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.ralvolia.feature.mru.work.MruDailyResetWorker
import com.ralvolia.feature.mru.work.MruDatabaseWorker
import easy.launcher.AppStart
import easy.launcher.LauncherApplication
import easy.launcher.allapps.hiddenapps.HiddenAppsRepository
import easy.launcher.data.mru.MruViewModel
import easy.launcher.ime.promo.ImePromoActivity
import easy.launcher.workspacePreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

@RunWith(RobolectricTestRunner::class)
class MruAppsTest {
    private val context = RuntimeEnvironment.getApplication() as LauncherApplication
    private lateinit var viewModel: MruViewModel
    // The database starts with the keyboard promo, never launched, so it comes after the apps.
    private val promo = ComponentName(context, ImePromoActivity::class.java)
    /**
     * Holds the latest mruApps value. It is null while no value has arrived since showRow last
     * cleared it.
     */
    private var shown: List<ComponentName>? = null

    @Before
    fun setUp() {
        AppStart.startProviders()
        viewModel = GlobalContext.get().get()
        viewModel.mruApps.observeForever { shown = it }
        // Opening the database seeds the promo before any launch below.
        showRow("MOST_LAUNCHED")
        // Gives the promo seeding time to finish before any test records a launch.
        Thread.sleep(50)
    }

    /** Sets the mode as the settings screen does and waits for the row the widget would show. */
    private fun showRow(mode: String): List<ComponentName>? {
        context.workspacePreferences().put("workspace_mru_mode", mode, commit = true)
        // Clearing shown first makes awaitUntil wait for a new emission instead of returning the
        // previous mode's list.
        shown = null
        viewModel.spanCount.value = 4
        awaitUntil { shown != null }
        return shown
    }

    @Test
    fun launchesAreCountedAndShownByMode() {
        val maps = installApp("org.example.maps", "Maps")
        val notes = installApp("org.example.notes", "Notes")
        // This app is never installed, so its recorded launch must not reach the row.
        val removed = ComponentName("org.example.gone", "org.example.gone.Main")
        // Launches are written in the background; a pause between them keeps their order.
        listOf(maps, maps, removed, notes).forEach { viewModel.insertOrIncrement(it); Thread.sleep(50) }
        // An extra pause lets the last write land before the row is read.
        Thread.sleep(300)

        // Maps has 2 launches, Notes 1 and the promo 0, so the order is maps, notes, promo. The
        // removed app is left out despite its launch.
        assertEquals(listOf(maps, notes, promo), showRow("MOST_LAUNCHED"))
        // The last launch comes first; the uninstalled app is dropped.
        assertEquals(listOf(notes, maps, promo), showRow("MOST_RECENTLY_USED"))
        // DISABLED mode gives an empty row.
        assertEquals(emptyList<ComponentName>(), showRow("DISABLED"))

        // A hidden app leaves the row.
        runBlocking { GlobalContext.get().get<HiddenAppsRepository>().hide(listOf("org.example.notes")) }
        // With Notes hidden, the same counts leave maps, then promo.
        assertEquals(listOf(maps, promo), showRow("MOST_LAUNCHED"))
    }

    @Test
    fun anInnerScreenOpenedOutsideTheLauncherMovesItsAppForward() {
        val maps = installApp("org.example.maps", "Maps")
        // Adds an inner activity to the maps package. It has no launcher filter of its own.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName("org.example.maps", "org.example.maps.Directions"))
        // A resume event for that inner activity, timestamped now, is queued in the shadow
        // UsageStatsManager for the worker to read.
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("org.example.maps").setClass("org.example.maps.Directions")
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).setTimeStamp(System.currentTimeMillis()).build())
        Thread.sleep(10)
        // The worker is built with the application's own worker factory, so it gets the same
        // dependencies as in the app.
        val worker = TestListenableWorkerBuilder.from(context, MruDatabaseWorker::class.java)
            .setWorkerFactory(context.workManagerConfiguration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // The inner screen's event is credited to the maps package, whose launcher entry now leads
        // the recent order ahead of the promo.
        assertEquals(listOf(maps, promo), showRow("MOST_RECENTLY_USED"))
    }

    @Test
    fun dailyResetStartsCountingAgain() {
        val maps = installApp("org.example.maps", "Maps")
        val notes = installApp("org.example.notes", "Notes")
        // Maps gets 3 launches and Notes 1, so maps leads before the reset.
        listOf(maps, maps, maps, notes).forEach { viewModel.insertOrIncrement(it); Thread.sleep(50) }
        Thread.sleep(300)
        assertEquals(listOf(maps, notes, promo), showRow("MOST_LAUNCHED"))

        val worker = TestListenableWorkerBuilder.from(context, MruDailyResetWorker::class.java)
            .setWorkerFactory(context.workManagerConfiguration.workerFactory)
            .build()
        // After the reset, every app's count for today starts again from zero.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // With no launches today, ties are broken by the latest launch: notes, then maps.
        viewModel.insertOrIncrement(maps)
        Thread.sleep(300)
        // Maps has 1 launch today and Notes 0, so maps stays first.
        assertEquals(listOf(maps, notes, promo), showRow("MOST_LAUNCHED"))
        viewModel.insertOrIncrement(notes)
        viewModel.insertOrIncrement(notes)
        Thread.sleep(300)
        // Notes has 2 launches today against 1 for maps, so notes moves ahead.
        assertEquals(listOf(notes, maps, promo), showRow("MOST_LAUNCHED"))
    }
}
