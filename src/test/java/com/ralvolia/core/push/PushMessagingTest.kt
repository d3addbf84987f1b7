/*
 * Delivers RemoteMessages to MessagingService under Robolectric and checks where each one goes. A
 * topic message reaches that topic's handler, which posts a notification with id 619 and logs an
 * analytics event. A message naming its topic in the extra JSON is shown under its uri's hash
 * code, and its tap opens DeeplinkActivity. Other senders and uninstall checks reach no handler,
 * and a new token goes to Adjust. setUp grants the notification permission, makes the home role
 * available and registers another package as the home app.
 */
package com.ralvolia.core.push

import android.Manifest
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ralvolia.core.deeplink.DeeplinkActivity
import com.ralvolia.core.push.fcm.MessagingService
import com.ralvolia.feature.notes.ui.EetNotesListActivity
import easy.launcher.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        AppStart.startProviders()
        // Granted so that posting notifications is allowed on SDK levels that require the runtime
        // permission.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
        // Another app is the home screen, so the promo handler has something to promote.
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.other.home"; name = "com.other.home.Home" }
        }
        // With this resolve info, the home intent resolves to another package rather than to this
        // app.
        shadowOf(context.packageManager).setResolveInfosForIntent(home, listOf(info))
    }

    /**
     * Builds the message from a Bundle: from holds the sender or topic, google.message_id gives it
     * an id, and each pair becomes one data entry.
     */
    private fun message(from: String, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("from", from)
        putString("google.message_id", "m1")
        data.forEach { (k, v) -> putString(k, v) }
    })

    private fun deliver(message: RemoteMessage) =
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(message)

    /**
     * True when any active notification has id 619, the id the promo handler posts under.
     */
    private fun promoShown() = notificationManager.activeNotifications.any { it.id == 619 }

    @Test
    fun topicMessageReachesItsHandler() {
        // The start subscribed the manifest's topic handlers.
        assertTrue("sad-promo" in FirebaseMessaging.getInstance().subscribedTopics)

        deliver(message("/topics/sad-promo", "title" to "Come back", "text" to "Set us as home"))

        // single fails if the promo notification was posted zero times or more than once.
        val promo = notificationManager.activeNotifications.single { it.id == 619 }.notification
        assertEquals("Come back", shadowOf(promo).contentTitle)
        val events = FirebaseAnalytics.getInstance(context).events.map { it.first }
        assertTrue("fcm_push_received" in events)
    }

    @Test
    fun brazePushOfAHandledTopicIsShownByItsHandlerAndItsTapOpensTheFeature() {
        val uri = "launcher://notes/open/42"

        // The data names its topic inside the extra JSON, and uri is the link opened on tap; the
        // notification id is that uri's hash code.
        deliver(message("sender-id", "_ab" to "true", "extra" to "{\"topic\":\"feature\"}", "t" to "Title", "a" to "Alert", "uri" to uri))

        // The tap opens the app's link screen, which opens the feature the link's host names.
        val shown = notificationManager.activeNotifications.single { it.id == uri.hashCode() }.notification
        // savedIntent is the intent the notification's PendingIntent was built from.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeeplinkActivity::class.java.name, tap.component!!.className)
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, tap).setup().get()
        // The notes host in the link routes on to the notes list.
        assertEquals(EetNotesListActivity::class.java.name, shadowOf(link).nextStartedActivity.component!!.className)
        val events = FirebaseAnalytics.getInstance(context).events
        // The event's bundle carries 42, the last path segment of the uri.
        assertEquals("42", events.single { it.first == "feature_push_received" }.second!!.getString("id"))
    }

    @Test
    fun messagesOfOtherSendersAndUninstallChecksReachNoHandler() {
        // The first message comes from a topic that is not subscribed, the second from a plain
        // sender with no topic data, and the third from the promo topic but with adjust_purpose
        // set to uninstall detection; none of them posts the promo.
        deliver(message("/topics/other", "title" to "x", "text" to "y"))
        deliver(message("sender-id", "title" to "x", "text" to "y"))
        deliver(message("/topics/sad-promo", "title" to "x", "adjust_purpose" to "uninstall detection"))
        assertFalse(promoShown())
    }

    @Test
    fun newTokenGoesToAdjust() {
        Robolectric.setupService(MessagingService::class.java).onNewToken("token-1")
        // Adjust reports the token that was passed to onNewToken.
        assertEquals("token-1", Adjust.getPushToken())
    }
}
