package easy.launcher.welcome

import android.app.Activity
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.Process
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvolia.core.deeplink.DeeplinkActivity
import com.ralvolia.core.referrer.AttributionProducer
import com.ralvolia.core.referrer.ReferrerService
import easy.launcher.AnalyticsLogger
import easy.launcher.AppStart
import easy.launcher.Launcher
import easy.launcher.role.HomeRoleReminder
import easy.launcher.workspacePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class WelcomeWizardTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.startProviders()
        // A new user: no welcome variant yet (the analytics facade outlives a test's application).
        AnalyticsLogger.getAnalytics().setUserProperty("welcome_variant", null)
        shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
        // Nor usage access (Robolectric allows every app op unless told), so its page shows instead of moving on.
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_IGNORED)
    }

    /** Another launcher answers the home button, as on a phone before this app is chosen. */
    private fun otherLauncherIsDefault() {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.other.home"; name = "com.other.home.Home" }
        }
        shadowOf(context.packageManager)
            .setResolveInfosForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), listOf(info))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun eventNames() = FirebaseAnalytics.getInstance(context).events.map { it.first }

    private fun pageTypes(wizard: WelcomeWizardActivity) = wizard.pages.map { it.type }

    /** Taps Next; a page that asked for a permission or a settings screen gets its answer (back, nothing granted). */
    private fun next(controller: ActivityController<WelcomeWizardActivity>) {
        val wizard = controller.get()
        val page = wizard.binding!!.viewPager.currentItem
        wizard.binding!!.nextButton.performClick()
        idle()
        if (!wizard.isFinishing && wizard.binding!!.viewPager.currentItem == page) {
            controller.pause().resume()
            idle()
        }
    }

    @Test
    fun newUserGoesThroughThePagesAndLandsHome() {
        val controller = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup()
        val wizard = controller.get()
        // Here the app is the only launcher, so it already is the default and the home role page is left out.
        assertEquals(listOf(6, 5, 7, 2), pageTypes(wizard))
        repeat(wizard.pages.size) { next(controller) }

        assertTrue(wizard.isFinishing)
        assertTrue(context.workspacePreferences().get("welcome_complete", false))
        assertEquals("welcome_completed", eventNames().last())
        val home = shadowOf(wizard).nextStartedActivity
        assertEquals(Launcher::class.java.name, home.component!!.className)
    }

    @Test
    fun pageListFollowsTheWelcomeVariant() {
        otherLauncherIsDefault()
        // A first run pins "variant": home role, notification, location, usage access, final.
        val first = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup().get()
        assertEquals(listOf(4, 6, 5, 7, 2), pageTypes(first))

        // Any other stored variant: home role, app permissions, keyboard.
        AnalyticsLogger.getAnalytics().setUserProperty("welcome_variant", "control")
        val other = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup().get()
        assertEquals(listOf(3, 0, 1), pageTypes(other))
    }

    @Test
    fun homePressedAsksForTheRoleAndOnlyAnAcceptedRequestMovesOn() {
        otherLauncherIsDefault()
        val controller = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup()
        val wizard = controller.get()
        val adjustEvents = Adjust.getTrackedEvents().size

        // Declined: the wizard stays on its page and nothing is tracked with Adjust.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        idle()
        val request = shadowOf(wizard).nextStartedActivityForResult
        shadowOf(wizard).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(0, wizard.binding!!.viewPager.currentItem)
        assertEquals(adjustEvents, Adjust.getTrackedEvents().size)
        assertEquals("launcher_not_set_as_default", eventNames().last())

        // Accepted: the set-as-default event goes to analytics and Adjust, and the wizard moves on.
        val eventsBefore = eventNames().size
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        idle()
        val again = shadowOf(wizard).nextStartedActivityForResult
        shadowOf(wizard).receiveResult(again.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(1, wizard.binding!!.viewPager.currentItem)
        assertTrue(eventNames().drop(eventsBefore).contains("launcher_set_as_default"))
        assertEquals(
            context.getString(easy.launcher.R.string.adjust_event_launcher_set_as_default),
            Adjust.getTrackedEvents().last().eventToken,
        )
    }

    @Test
    fun theHomeRoleStepMovesOnOnePageWhenTheRoleScreenReturns() {
        otherLauncherIsDefault()
        val controller = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup()
        val wizard = controller.get()
        wizard.binding!!.nextButton.performClick()
        idle()
        val request = shadowOf(wizard).nextStartedActivityForResult
        controller.pause()
        shadowOf(wizard).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        controller.resume()
        idle()
        assertEquals(1, wizard.binding!!.viewPager.currentItem)
    }

    /** A new user (the app here is the only launcher) goes through every page. */
    private fun finishWizard(): WelcomeWizardActivity {
        val controller = Robolectric.buildActivity(WelcomeWizardActivity::class.java).setup()
        repeat(controller.get().pages.size) { next(controller) }
        return controller.get().also { assertTrue(it.isFinishing) }
    }

    @Test
    fun theWizardEndOpensTheDeferredInstallLink() {
        // Attribution stored the link the app was installed from.
        AttributionProducer.storeDeeplink(ReferrerService(context), Uri.parse("launcher://notes"))
        val eventsBefore = eventNames().size
        val wizard = finishWizard()
        val started = generateSequence { shadowOf(wizard).nextStartedActivity }.toList()
        // The wizard completes once: one home start, one link start, one completion event.
        assertEquals(1, started.count { it.component?.className == Launcher::class.java.name })
        val link = started.single { it.dataString == "launcher://notes" }
        assertEquals(DeeplinkActivity::class.java.name, link.component!!.className)
        assertEquals(1, eventNames().drop(eventsBefore).count { it == "welcome_completed" })
    }

    @Test
    fun theWizardEndQueuesTheDefaultLauncherReminder() {
        finishWizard()
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(HomeRoleReminder.WORK_NAME).get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }
}
