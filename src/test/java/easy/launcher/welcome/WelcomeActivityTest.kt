/*
 * One Robolectric test checking that the welcome screen's continue button does four things: it
 * logs a "terms_accepted" analytics event with a positive date, stores the acceptance in workspace
 * preferences, starts the welcome wizard and finishes the welcome screen.
 */
package easy.launcher.welcome

import android.widget.Button
import com.google.firebase.analytics.FirebaseAnalytics
import easy.launcher.AppStart
import easy.launcher.R
import easy.launcher.workspacePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @Test
    fun continueRecordsTheTermsAcceptedAndOpensTheWizard() {
        val app = RuntimeEnvironment.getApplication()
        // Providers start before the activity is built, so its dependencies are available at
        // setup.
        AppStart.startProviders()
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.continue_button).performClick()

        // The acceptance has to be the most recent logged event.
        val (name, params) = FirebaseAnalytics.getInstance(app).events.last()
        assertEquals("terms_accepted", name)
        assertTrue(params!!.getLong("date") > 0)
        assertTrue(app.workspacePreferences().get("terms_accepted", false))
        assertEquals(WelcomeWizardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
