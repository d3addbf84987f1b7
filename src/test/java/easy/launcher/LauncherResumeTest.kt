/*
 * Opens the Launcher activity with a prompt_review extra and waits for the most-used apps widget
 * to fill. It checks that the extra is consumed. It then records a launch of a newly installed app
 * in MruRepository and takes the activity through pause, stop, restart and resume, expecting the
 * widget to reload and list that app.
 */
package easy.launcher

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.ralvolia.feature.mru.repository.MruRepository
import easy.launcher.allapps.awaitUntil
import easy.launcher.allapps.installApp
import easy.launcher.workspace.widget.mru.MruAppsWidgetView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherResumeTest {

    /**
     * Measures the widget and lays it out at 1080 by 400, so its child rows exist before their
     * labels are read.
     */
    private fun labels(widget: MruAppsWidgetView): List<String> {
        widget.measure(0, 0)
        widget.layout(0, 0, 1080, 400)
        return (0 until widget.childCount).map { widget.getChildAt(it).findViewById<TextView>(R.id.mru_app_label).text.toString() }
    }

    @Test
    fun onResumeTheMostUsedAppsReloadAndAReviewAskedForIsPromptedOnce() {
        AppStart.startProviders()
        val context = RuntimeEnvironment.getApplication()
        // The tour was shown before, so a resume goes on to the review prompt or the update check.
        context.getSharedPreferences("spotlight", Context.MODE_PRIVATE).edit().putBoolean("launcher", true).commit()
        val intent = Intent(context, Launcher::class.java).putExtra("prompt_review", true)
        val controller = Robolectric.buildActivity(Launcher::class.java, intent).setup()
        val launcher = controller.get()
        val widget = launcher.binding.homeView.findViewById<MruAppsWidgetView>(R.id.mru_apps)
        awaitUntil { labels(widget).isNotEmpty() }
        // The launcher removes the extra once it has handled it, so the review is asked for only
        // once per intent.
        assertFalse(launcher.intent.hasExtra("prompt_review"))

        // An app launched while the home screen was away shows once home resumes.
        val maps = installApp("org.example.maps", "Maps")
        // Counts a launch directly in the repository, with no activity being started.
        runBlocking { GlobalContext.get().get<MruRepository>().insertOrIncrement(maps) }
        // Runs the full background-and-return lifecycle so that the resume path reloads the
        // widget.
        controller.pause().stop().restart().start().resume()
        awaitUntil { "Maps" in labels(widget) }
        // The message shows the labels that were found if the assertion fails.
        assertTrue(labels(widget).toString(), "Maps" in labels(widget))
    }
}
