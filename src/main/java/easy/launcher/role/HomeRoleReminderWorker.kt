/*
 * Shows a reminder notification asking the user to make the app the default home app, as a
 * WorkManager coroutine worker. doWork checks, in order, that the role is available and not held,
 * that notifications are allowed (plus POST_NOTIFICATIONS from Android 13), and that the local
 * hour is 8 through 21. When all checks pass, it creates the reminders channel group and the
 * home_role_reminder channel, then posts a notification whose tap and action open
 * HomeRoleActivity, and succeeds. Outside those hours it returns retry. When the role is held or
 * notifications are blocked, it cancels any posted reminder and succeeds.
 */
package easy.launcher.role

import android.Manifest
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.os.Build
import android.util.DisplayMetrics
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import easy.launcher.ActivityNavigator
import easy.launcher.HomeRoleHelper
import easy.launcher.PermissionChecker
import easy.launcher.R
import java.util.Calendar
import timber.log.Timber

/**
 * The extra HomeRoleHelper constructor parameter means WorkManager's default reflective factory
 * cannot build this worker; a custom WorkerFactory has to pass it in.
 */
class HomeRoleReminderWorker(
    appContext: Context,
    params: WorkerParameters,
    private val homeRoleManager: HomeRoleHelper,

    ) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        Timber.d("doWork: ")
        if (homeRoleManager.isHomeRoleAvailable && !homeRoleManager.isDefaultHome) {
            // Below API 33 (TIRAMISU) only the app-level notification switch is checked, since
            // POST_NOTIFICATIONS is a runtime permission only from that level.
            if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionChecker.hasPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ))
            ) {
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // Uses the device's local time. At 21:59 the hour is 21 and it posts; at 22:00 or
                // 07:59 it retries.
                if (hour < 22 && hour >= 8) {
                    NotificationManagerCompat.from(applicationContext).run {
                        // Creating an existing group or channel again does not reset settings the
                        // user changed, so this is done on every post.
                        createNotificationChannelGroup(
                            NotificationChannelGroupCompat.Builder(
                                "reminders"
                            )
                                .setName(applicationContext.getString(R.string.reminders_notifications_channel_group_name))
                                .build(
                                )
                        )
                        // High importance allows a heads-up display, while setSound(null, null)
                        // and disabled lights keep the reminder silent.
                        createNotificationChannel(
                            NotificationChannelCompat.Builder(
                                "home_role_reminder",
                                NotificationManagerCompat.IMPORTANCE_HIGH
                            )
                                .setName(applicationContext.getString(R.string.home_role_notifications_channel_name))
                                .setGroup("reminders")
                                .setSound(null, null)
                                .setLightsEnabled(false)
                                .build(),
                        )
                        // Renders the launcher icon at the device's stable density. Any exception
                        // is logged and leaves largeIcon null, so the notification is posted
                        // without a large icon.
                        val largeIcon = runCatching {
                            applicationContext.resources.run {
                                getDrawableForDensity(
                                    R.drawable.ic_launcher,
                                    DisplayMetrics.DENSITY_DEVICE_STABLE,
                                    null,
                                )?.toBitmap()
                            }
                        }.onFailure {
                            Timber.e(it, "doWork: Failed to create large icon")
                        }.getOrNull()
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // runs and refreshes its extras. FLAG_IMMUTABLE stops senders from
                        // altering it.
                        val contentIntent = PendingIntent.getActivity(
                            applicationContext,
                            0,
                            ActivityNavigator.createIntent(HomeRoleActivity::class, applicationContext),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                        val deleteIntent = PendingIntent.getBroadcast(
                            applicationContext,
                            0,
                            Intent(),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                        // The same contentIntent backs both the tap and the Go Now action, and
                        // auto-cancel removes the notification once it is tapped.
                        val notificationBuilder = NotificationCompat.Builder(
                            applicationContext,
                            "home_role_reminder"
                        )
                            .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                            .setLargeIcon(largeIcon)
                            .setContentTitle(applicationContext.getString(R.string.home_role_reminder_title))
                            .setContentText(applicationContext.getString(R.string.home_role_reminder_text))
                            .setContentIntent(contentIntent)
                            .setDeleteIntent(deleteIntent)
                            .setGroup("reminders")
                            .setAutoCancel(true)
                            .setShowWhen(false)
                            .addAction(
                                R.drawable.ic_baseline_open_in_new_24,
                                "Go Now",
                                contentIntent,
                            )
                        // The fixed id -10000 makes each post replace the previous reminder and
                        // lets the cancel branches below remove it.
                        notify(
                            -10000,
                            notificationBuilder.build(),
                        )
                    }
                    Timber.d("doWork: Notification shown")
                    return ListenableWorker.Result.success()
                } else {
                    Timber.d("doWork: Not showing the notification because it's late at night")
                    // Retry hands rescheduling to WorkManager's backoff policy; nothing is posted
                    // on this run.
                    return ListenableWorker.Result.retry()
                }
            } else {
                Timber.d("doWork: Notifications are disabled, cancelling the reminder")
                NotificationManagerCompat.from(applicationContext)
                    .cancel(-10000)
                return ListenableWorker.Result.success()
            }
        } else {
            Timber.d("doWork: Home role is already held, cancelling the reminder")
            NotificationManagerCompat.from(applicationContext)
                .cancel(-10000)
            return ListenableWorker.Result.success()
        }
    }
}
