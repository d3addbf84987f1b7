/*
 * Installs the providers and then feeds two exceptions straight to the default uncaught-exception
 * handler. It checks four effects: what the handler stores in the workspace preferences, the
 * caught_exception analytics event, the launcher intent started to relaunch the app, and the
 * killing of the process.
 */
package easy.launcher

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class CrashRestartHandlerTest {
    @Test
    fun aCrashIsStoredReportedAndTheAppRelaunched() {
        AppStart.startProviders()
        val app = RuntimeEnvironment.getApplication()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashRestartHandler)

        // The first crash carries a cause with a message; the second has neither a message nor a
        // cause.
        handler!!.uncaughtException(Thread.currentThread(), RuntimeException("outer", IllegalStateException("disk full")))
        handler.uncaughtException(Thread.currentThread(), RuntimeException())

        val prefs = app.workspacePreferences()
        assertEquals("", prefs.get("last_message", null as String?))
        // Each handled crash increments the counter, so two calls give 2.
        assertEquals(2, prefs.get("restart_count", 0))
        val event = FirebaseAnalytics.getInstance(app).events.first { it.first == "caught_exception" }.second!!
        // The reported message is the root cause's.
        assertEquals("disk full", event.getString("error_message"))
        // The class name sent with the event begins with this test's simple class name and a
        // colon.
        assertTrue(event.getString("class_name")!!.startsWith("CrashRestartHandlerTest:"))
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, relaunch.action)
        assertTrue(relaunch.hasCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals(app.packageName, relaunch.`package`)
        // After the relaunch the handler kills its own process; the shadow only records the kill.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }
}
