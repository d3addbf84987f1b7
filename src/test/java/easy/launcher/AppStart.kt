package easy.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Starts the program as Android would: Robolectric has created the Application from the manifest;
 * this creates the manifest's content providers (Robolectric does not), opens the MAIN/LAUNCHER
 * activity (or the one named by -Dstart.activity), follows the activities it starts, writes a
 * screenshot of each screen to target/screens/ and prints its texts.
 */
object AppStart {
    class Screen(val activity: Activity, val texts: List<String>)

    /**
     * Creates androidx.startup's InitializationProvider as Android does when the process starts,
     * so the initializers listed in the manifest run (Timber, Koin, the launcher settings).
     */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        // Each test is a new process on Android: androidx.startup's record of the initializers
        // already run (a static of the previous test's application) starts empty.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Koin's global context is such a static too.
        stopKoin()
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    fun run(maxScreens: Int = 4): List<Screen> {
        startProviders()
        val app = RuntimeEnvironment.getApplication()
        var intent = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screens = mutableListOf<Screen>()
        val dir = File("target/screens").apply { mkdirs() }
        while (screens.size < maxScreens) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller: ActivityController<out Activity> = Robolectric.buildActivity(cls, intent).setup()
            // A user looks at the screen for a moment: its animations and background loads finish.
            repeat(20) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            val activity = controller.get()
            val texts = mutableListOf<String>()
            if (!activity.isFinishing) {
                val root = activity.window.decorView
                collectTexts(root, texts)
                if (root.width > 0 && root.height > 0) {
                    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bmp))
                    File(dir, "${screens.size}-${cls.simpleName}.png").outputStream()
                        .use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
            println("SCREEN ${cls.name}${if (activity.isFinishing) " (finished)" else ""}")
            texts.forEach { println("  TEXT $it") }
            screens += Screen(activity, texts)
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null || next.component!!.packageName != app.packageName) break
            if (!activity.isFinishing) break
            intent = next
        }
        return screens
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
