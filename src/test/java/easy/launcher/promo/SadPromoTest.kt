/*
 * Checks when the push promo that asks the user to make this app the home screen is posted, and
 * what tapping it does. setUp grants notification posting and makes the home role available.
 * defaultHomeIs sets which package resolves the home intent, and promo builds a PushMessage on the
 * promo topic with a title and text by default. Analytics events are read as name and parameter
 * pairs, and the promo is recognised by notification ID 619.
 */
package easy.launcher.promo

import android.Manifest
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.google.firebase.analytics.FirebaseAnalytics
import easy.launcher.AppStart
import easy.launcher.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SadPromoTest {

    private val context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        AppStart.startProviders()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
    }

    /** The given package answers the home button. */
    private fun defaultHomeIs(homePackage: String) {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = homePackage; name = "$homePackage.Home" }
        }
        // Makes the home intent resolve to a single activity of the given package.
        shadowOf(context.packageManager).setResolveInfosForIntent(home, listOf(info))
    }

    private fun promo(topic: String = "/topics/sad-promo", title: String? = "Come back", text: String? = "Set us as home") =
        PushMessage(topic, title, text, emptyMap())

    private fun promoShown() = notificationManager.activeNotifications.any { it.id == 619 }

    private fun events() = FirebaseAnalytics.getInstance(context).events

    @Test
    fun promoTappedAsksForTheHomeRole() {
        defaultHomeIs("com.other.home")
        SadPromoHandler().onMessageReceived(context, promo())
        val promo = notificationManager.activeNotifications.single { it.id == 619 }.notification
        assertEquals("Come back", shadowOf(promo).contentTitle)
        // Showing the promo logs sad_promo_shown as the latest event.
        assertEquals("sad_promo_shown", events().last().first)

        // The content intent's saved intent is what a tap would deliver; SadPromoActivity is built
        // with it below.
        val clicked = shadowOf(promo.contentIntent).savedIntent
        assertEquals("ACTION_CLICK", clicked.action)
        val activity = Robolectric.buildActivity(SadPromoActivity::class.java, clicked).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        // The activity asks for the home role through a started-for-result intent whose action
        // contains REQUEST_ROLE.
        assertTrue(request.intent.action, request.intent.action!!.contains("REQUEST_ROLE"))
    }

    @Test
    fun promoIsNotPostedWhenItCannotHelp() {
        // Other topics, empty content and an app that already is the default home all post nothing.
        defaultHomeIs("com.other.home")
        SadPromoHandler().onMessageReceived(context, promo(topic = "/topics/news"))
        // A null title with empty text is refused as invalid_content; only this last event is
        // checked, not the one for the news topic.
        SadPromoHandler().onMessageReceived(context, promo(title = null, text = ""))
        assertTrue(notificationManager.activeNotifications.isEmpty())
        assertEquals("invalid_content", events().last().second!!.getString("reason"))

        // Once this app resolves the home intent, even a valid promo is not shown and the reason
        // logged is already_default.
        defaultHomeIs(context.packageName)
        SadPromoHandler().onMessageReceived(context, promo())
        assertTrue(!promoShown())
        assertEquals("already_default", events().last().second!!.getString("reason"))
    }
}
