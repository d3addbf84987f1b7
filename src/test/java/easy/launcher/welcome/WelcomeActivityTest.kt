package easy.launcher.welcome

import android.widget.Button
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.analytics.service.firebase.FirebaseAnalyticsService
import easy.launcher.AnalyticsService
import easy.launcher.AppStart
import easy.launcher.R
import easy.launcher.workspacePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    @Test
    fun continueRecordsTheTermsAcceptedAndOpensTheWizard() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.startProviders()
        // The analytics definitions of the app's Koin module (its loading is still to come).
        loadKoinModules(module {
            single<List<AnalyticsService>>(named("analytics_services")) { listOf(FirebaseAnalyticsService()) }
            single { Analytics(get(), get(named("analytics_services"))) }
        })
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.continue_button).performClick()

        val (name, params) = FirebaseAnalytics.getInstance(app).events.last()
        assertEquals("terms_accepted", name)
        assertTrue(params!!.getLong("date") > 0)
        assertTrue(app.workspacePreferences().get("terms_accepted", false))
        assertEquals(WelcomeWizardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
