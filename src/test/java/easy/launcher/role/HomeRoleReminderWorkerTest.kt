/*
 * Runs HomeRoleReminderWorker through the app's own WorkerFactory, with notification permission
 * granted and the home role available. The test reads the active notifications to see when the
 * reminder is posted or removed. runAt shifts the JVM default time zone so the local clock shows a
 * chosen hour, and tearDown restores the zone. At hours 7 and 22 the worker asks for a retry and
 * posts nothing; at 8 and 21 it succeeds and shows the reminder. Once the app holds the home role,
 * a run succeeds and the reminder is gone.
 */
package easy.launcher.role

import android.Manifest
import android.app.NotificationManager
import android.app.role.RoleManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import easy.launcher.AppStart
import easy.launcher.LauncherApplication
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeRoleReminderWorkerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)
    /**
     * Captured when the test instance is built, so tearDown can undo the zone changes made by
     * runAt.
     */
    private val defaultTimeZone: TimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        AppStart.startProviders()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultTimeZone)
    }

    /** Runs the worker as WorkManager would (made by the app's WorkerFactory), with the local clock showing the given hour. */
    private fun runAt(hour: Int): ListenableWorker.Result {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is the wanted hour minus the current UTC hour, wrapped into 0..23. For hour 8
        // at 21 UTC, ((8 - 21) % 24 + 24) % 24 = 11, so GMT+11:00 shows 08 locally.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", ((hour - utcHour) % 24 + 24) % 24)))
        val worker = TestListenableWorkerBuilder.from(context, HomeRoleReminderWorker::class.java)
            .setWorkerFactory((context as LauncherApplication).workManagerConfiguration.workerFactory)
            .build()
        return runBlocking { worker.doWork() }
    }

    private fun reminderShown() = notificationManager.activeNotifications.any { it.id == -10000 }

    @Test
    fun remindsOnlyFromEightToBeforeTen() {
        for (hour in listOf(7, 22)) {
            assertEquals("hour $hour", ListenableWorker.Result.retry(), runAt(hour))
            assertFalse("hour $hour", reminderShown())
        }
        for (hour in listOf(8, 21)) {
            // Cleared so the check below sees a notification from this run, not one left over from
            // the previous hour.
            notificationManager.cancelAll()
            assertEquals("hour $hour", ListenableWorker.Result.success(), runAt(hour))
            assertTrue("hour $hour", reminderShown())
        }
        val reminder = notificationManager.activeNotifications.single { it.id == -10000 }.notification
        assertEquals("home_role_reminder", reminder.channelId)
        assertEquals(context.getString(easy.launcher.R.string.home_role_reminder_title), shadowOf(reminder).contentTitle)
    }

    @Test
    fun cancelsTheReminderOnceTheAppIsDefault() {
        runAt(12)
        assertTrue(reminderShown())
        shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_HOME)

        assertEquals(ListenableWorker.Result.success(), runAt(12))
        assertFalse(reminderShown())
    }
}
