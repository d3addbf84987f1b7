/*
 * Opens the Launcher activity and checks the home screen's wiring, then checks hotseat badges. The
 * wiring covers the three pager pages around home, the hotseat buttons and the activities they
 * start, search from the bar and by voice, the all-apps overlay, and the return home when the
 * overlay closes. The badge test drives NotificationBadgeService with shadow notifications and
 * checks which hotseat button shows a badge.
 */
package easy.launcher

import android.app.Notification
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import easy.launcher.allapps.view.AllAppsContainerView
import easy.launcher.workspace.NegativeOne
import easy.launcher.workspace.PositiveOne
import easy.launcher.workspace.widget.hotseat.NotificationBadgeService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Registers an activity for ACTION_DIAL, so the Phone button has something to start.
     */
    private fun dialerAnswers() {
        val dialer = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.dialer"; name = "com.example.dialer.Dial" }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL), dialer)
    }

    @Test
    fun opensOnHomeWithQuickSettingsBesideItTheHotseatOpensTheDialerAndTheBarOpensSearch() {
        AppStart.startProviders()
        dialerAnswers()

        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = launcher.binding

        // Home first, the feed to its left, quick settings to its right.
        assertEquals(3, binding.pager.adapter!!.itemCount)
        assertSame(binding.homeView, launcher.pages[binding.pager.currentItem])
        assertTrue(launcher.pages[binding.pager.currentItem - 1] is NegativeOne)
        assertTrue(launcher.pages[binding.pager.currentItem + 1] is PositiveOne)
        // getLauncher finds the activity from a view's context.
        assertSame(launcher, Launcher.getLauncher(binding.homeView.context))

        val labels = binding.hotseat.buttons.map { (it as TextView).text.toString() }
        assertEquals(listOf("Phone", "Messages", "Internet", "Camera"), labels)
        binding.hotseat.buttons[0].performClick()
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals("com.example.dialer.Dial", started.component!!.className)
        // The dialer is started in its own task.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // The search bar opens search.
        binding.searchBar.performClick()
        val search = shadowOf(launcher).nextStartedActivity
        assertEquals("easy.launcher.search.SearchRouterActivity", search.component!!.className)
        assertEquals("workspace_search", search.getStringExtra("submit_type"))

        // The voice button asks for speech; the first phrase heard is searched.
        shadowOf(launcher).clearNextStartedActivities()
        binding.searchBar.searchVoice.performClick()
        val voice = shadowOf(launcher).nextStartedActivityForResult
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", voice.intent.action)
        // Returns two phrases; only the first, weather today, becomes the query.
        shadowOf(launcher).receiveResult(voice.intent, android.app.Activity.RESULT_OK,
            Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("weather today", "whether")))
        val spoken = shadowOf(launcher).nextStartedActivity
        assertEquals("weather today", spoken.getStringExtra("query"))
        assertEquals("workspace_voice_search", spoken.getStringExtra("submit_type"))

        // The hotseat's all-apps button opens the app list over home.
        val allApps = launcher.findViewById<AllAppsContainerView>(R.id.all_apps_container)
        assertEquals(View.GONE, allApps.visibility)
        binding.hotseat.allApps.performClick()
        assertEquals(View.VISIBLE, allApps.visibility)

        // Away on quick settings, closing the overlay comes back home.
        binding.pager.setCurrentItem(launcher.pages.indexOf(binding.positiveOne), false)
        // Closing the overlay also moves the pager back to home.
        launcher.closeOverlay(false)
        assertSame(binding.homeView, launcher.pages[binding.pager.currentItem])
    }

    @Test
    fun aHotseatButtonShowsABadgeWhileItsAppHasUnreadNotifications() {
        AppStart.startProviders()
        dialerAnswers()
        // Badges are only drawn when this preference is on.
        context.workspacePreferences().put("hotseat_badges_enabled", true, true)
        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        val service = Robolectric.buildService(NotificationBadgeService::class.java).create().get()
        val notifications = Shadow.extract<ShadowNotificationListenerService>(service)
        // Builds an ongoing notification on channel c, which must not count as unread.
        val ongoing = Notification.Builder(context, "c").setOngoing(true).build()

        // An ongoing notification is no unread message.
        notifications.addActiveNotification("com.example.dialer", 1, ongoing)
        // On connecting, the service reads the active notifications added so far.
        service.onListenerConnected()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(launcher.binding.hotseat.buttons[0].showBadge)

        notifications.addActiveNotification("com.example.dialer", 2, Notification.Builder(context, "c").build())
        // The posted notification is passed as null; the badge is expected to follow from the
        // active list added above.
        service.onNotificationPosted(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launcher.binding.hotseat.buttons[0].showBadge)
        // Only the dialer's package has notifications, so the Messages button stays unbadged.
        assertFalse(launcher.binding.hotseat.buttons[1].showBadge)
    }
}
