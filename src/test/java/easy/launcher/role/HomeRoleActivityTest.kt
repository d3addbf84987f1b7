/*
 * Starts HomeRoleActivity with the home role available but not held. It then polls for up to five
 * real seconds until the delayed role request appears. Pausing and resuming stands in for
 * returning without the role, and the test expects the launcher to start and the screen to finish.
 */
package easy.launcher.role

import android.app.role.RoleManager
import android.os.Looper
import easy.launcher.AppStart
import easy.launcher.Launcher
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeRoleActivityTest {

    @Test
    fun asksForTheRoleAfterShowingTheAppAndGoesHomeWhenDeclined() {
        val context = RuntimeEnvironment.getApplication()
        AppStart.startProviders()
        shadowOf(context.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_HOME)
        val controller = Robolectric.buildActivity(HomeRoleActivity::class.java).setup()
        val activity = controller.get()

        // The app's icon and name show for about a second before the role request.
        var request = shadowOf(activity).nextStartedActivityForResult
        val deadline = System.nanoTime() + Duration.ofSeconds(5).toNanos()
        // The request is posted after a delay, so the loop keeps running the main looper until it
        // appears or the deadline passes.
        while (request == null && System.nanoTime() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            request = shadowOf(activity).nextStartedActivityForResult
        }
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request!!.intent.action)

        // Back from the request without the role: the launcher opens and this screen closes.
        Thread.sleep(300)
        // The role was never granted, so this resume takes the declined path.
        controller.pause().resume()
        assertEquals(Launcher::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
