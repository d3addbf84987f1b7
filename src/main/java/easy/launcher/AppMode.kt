package easy.launcher

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the app runs in its restricted mode: on a low-RAM device it does without the Facebook
 * event logger and works with fewer parallel tasks.
 */
object AppMode {
    @JvmStatic
    fun isRestricted(context: Context): Boolean =
        context.getSystemService(ActivityManager::class.java)?.isLowRamDevice == true
}
