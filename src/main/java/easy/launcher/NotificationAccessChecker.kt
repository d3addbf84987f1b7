package easy.launcher

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationAccessChecker {
    /** True when the user let this app's notification listener read notifications. */
    fun isGranted(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
}
