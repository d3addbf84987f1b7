/*
 * Manages a low-importance notification that shows the current weather, driven by a boolean
 * preference that is off by default. updateOrCancel keeps a unique hourly WorkManager job while
 * the preference is on; when it is off, it cancels the job and removes the notification. show
 * creates the channel, formats the temperature, place and description, and posts under
 * NOTIFICATION_ID, so each post replaces the last. NOTIFICATION_ID is also the PendingIntent
 * request code, and WORK_NAME ties the enqueue to the cancel.
 */
package easy.launcher

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.ralvolia.api.weather.model.Current
import com.ralvolia.api.weather.model.Geocode
import easy.launcher.weather.work.CurrentConditionsNotificationWorker
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * The current conditions notification (setting "notifications_current_conditions_enabled"),
 * refreshed every hour by CurrentConditionsNotificationWorker while it is on.
 */
object ConditionsNotificationHelper {
    /**
     * One ID serves notify, cancel and the PendingIntent request code, so an hourly refresh
     * updates the one notification in place instead of stacking new ones.
     */
    const val NOTIFICATION_ID = 622
    private const val CHANNEL_ID = "current_conditions"
    /**
     * Unique work name: enqueue and cancel must use the same string, or the cancel would leave the
     * hourly job running.
     */
    private const val WORK_NAME = "CurrentConditionsNotificationWorker"

    /**
     * With no stored value the setting reads as off, so updateOrCancel cancels the job.
     */
    fun isEnabled(context: Context): Boolean =
        PermissionChecker.preferences(context).getBoolean("notifications_current_conditions_enabled", false)

    /** Schedules the refresh while the setting is on (replacing the schedule when asked), else removes both. */
    @JvmStatic
    fun updateOrCancel(context: Context, replace: Boolean) {
        val workManager = WorkManager.getInstance(context)
        // Removing the posted notification as well keeps an old reading from staying on screen
        // after the setting is turned off.
        if (!isEnabled(context)) {
            workManager.cancelUniqueWork(WORK_NAME)
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
            return
        }
        // KEEP leaves an already scheduled job and its timing untouched, so repeated calls do not
        // restart the hour. CANCEL_AND_REENQUEUE drops the job and starts a new hourly period at
        // once.
        workManager.enqueueUniquePeriodicWork(
            WORK_NAME,
            if (replace) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<CurrentConditionsNotificationWorker>(1, TimeUnit.HOURS).build(),
        )
    }

    /** Posts "21° Lyon" with "Broken clouds • Feels like 20°"; nothing without the notification permission. */
    fun show(context: Context, place: Geocode, current: Current) {
        // The check comes first, so without the permission neither the channel nor the
        // notification is created.
        if (!PermissionChecker.hasPermission(context)) return
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists does not add a second one, so this runs on every
        // post.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.notification_channel_current_conditions))
                .build()
        )
        // For example, a temp of 20.6 rounds to "21"; a missing main block or value shows "-".
        val temp = current.main?.temp?.roundToInt()?.toString() ?: "-"
        val feelsLike = current.main?.feelsLike?.roundToInt()?.toString() ?: "-"
        // Only the first weather entry's description is used; an empty or missing list gives "-".
        val description = current.weather?.firstOrNull()?.description?.let { SimpleNameFormatter.format(it) } ?: "-"
        // This is null when the package has no launch intent, and the notification is then posted
        // without a tap action. FLAG_UPDATE_CURRENT replaces the extras of an earlier intent with
        // the same request code.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, NOTIFICATION_ID, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        // listOfNotNull drops a null place name, so the title is then just "21°". setOnlyAlertOnce
        // keeps the hourly updates from alerting again.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(listOfNotNull("$temp°", place.name).joinToString(" "))
            .setContentText(context.getString(R.string.current_conditions_text, description, feelsLike))
            .setOnlyAlertOnce(true)
            .setContentIntent(open)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
