package easy.launcher

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun start() {
        assertTrue(RuntimeEnvironment.getApplication() is LauncherApplication)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.packageManager.getLaunchIntentForPackage(app.packageName) != null)
    }
}
