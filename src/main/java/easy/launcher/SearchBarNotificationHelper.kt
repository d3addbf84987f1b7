/*
 * Keeps the search bar notification and its hourly temperature worker in step with the setting.
 * When the setting is off, update cancels both the notification and the unique work. When it is
 * on, update schedules the worker and, given permission, creates the channel and posts the
 * notification with the last stored temperature. Calling update again rebuilds the notification
 * under the same id.
 */
package easy.launcher

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import easy.launcher.weather.work.CurrentTemperatureWorker
import java.util.concurrent.TimeUnit

/**
 * The search bar notification (setting "notifications_search_bar_enabled"): an ongoing notification
 * that opens search and shows the current temperature, which CurrentTemperatureWorker refreshes
 * every hour while it is on.
 */
object SearchBarNotificationHelper {
    const val NOTIFICATION_ID = 621
    private const val CHANNEL_ID = "search_bar"
    private const val WORK_NAME = "CurrentTemperatureWorker"

    @JvmStatic
    fun update(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        val workManager = WorkManager.getInstance(context)
        if (!PermissionChecker.preferences(context).getBoolean("notifications_search_bar_enabled", false)) {
            notificationManager.cancel(NOTIFICATION_ID)
            workManager.cancelUniqueWork(WORK_NAME)
            return
        }
        // KEEP leaves an already queued periodic request in place, so repeated update calls do not
        // restart the hourly schedule.
        workManager.enqueueUniquePeriodicWork(
            WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<CurrentTemperatureWorker>(1, TimeUnit.HOURS).build(),
        )
        // Without permission the worker stays scheduled and only the posting is skipped.
        if (!PermissionChecker.hasPermission(context)) return
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.notification_channel_search_bar))
                .build()
        )
        // Int.MIN_VALUE marks that no temperature is stored yet, which leaves the text null. A
        // stored 21 shows "21°".
        val temperature = context.workspacePreferences().get("current_temperature", Int.MIN_VALUE)
        // The fixed request code plus FLAG_UPDATE_CURRENT makes each call refresh the same pending
        // intent instead of adding another.
        val search = PendingIntent.getActivity(
            context, NOTIFICATION_ID,
            Intent().setClassName(context, "easy.launcher.search.SearchRouterActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("start_from", "notification"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(context.getString(R.string.search_bar_notification_title))
            .setContentText(if (temperature == Int.MIN_VALUE) null else "$temperature°")
            .setOngoing(true)
            .setShowWhen(false)
            .setContentIntent(search)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
