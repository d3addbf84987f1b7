/*
 * Runs the whole app start on a fixed small screen for a new user. It checks the application class
 * and that Koin is running. It also checks that the first screen shown is WelcomeActivity with its
 * title, terms line and button text, in that order.
 */
package easy.launcher

import easy.launcher.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun startShowsTheTermsScreenToANewUser() {
        // run returns the screens that were shown; the first one is the one a new user sees.
        val screens = AppStart.run()

        assertTrue(RuntimeEnvironment.getApplication() is LauncherApplication)
        assertNotNull(GlobalContext.getOrNull())
        val welcome = screens.first()
        assertEquals(WelcomeActivity::class.java, welcome.activity.javaClass)
        assertEquals(
            listOf(
                "Welcome to Easy Launcher",
                "By tapping Continue you agree to the Terms of Service and the Privacy Policy.",
                "Continue",
            ),
            welcome.texts,
        )
    }
}
