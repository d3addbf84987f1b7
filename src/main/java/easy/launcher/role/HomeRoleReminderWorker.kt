package easy.launcher.role

import android.Manifest
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.os.Build
import android.util.DisplayMetrics
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import easy.launcher.DeviceUtils
import easy.launcher.DrawableRes2
import easy.launcher.Drawables
import easy.launcher.HomeRoleManager
import easy.launcher.NotificationBuilder
import easy.launcher.NotificationChannelBuilder
import easy.launcher.NotificationChannelGroupBuilder
import easy.launcher.StringRes2
import easy.launcher.WorkResults
import easy.launcher.WorkerRetry
import easy.launcher.makeIntent
import easy.launcher.toBitmap
import java.util.Calendar
import timber.log.Timber

/**
 * The extra homeRoleManager argument means a WorkerFactory must supply it. The default
 * two-argument construction cannot.
 */
class HomeRoleReminderWorker(
    appContext: Context,
    params: WorkerParameters,
    private val homeRoleManager: HomeRoleManager,

    ) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        Timber.d("doWork: ")
        // Same check as HomeRoleActivity.onCreate. When it fails, the reminder is cleared instead
        // of shown.
        if (homeRoleManager.isHomeRoleHeld && !homeRoleManager.isDefaultHome) {
            // Before Android 13 there is no POST_NOTIFICATIONS runtime permission, so only the
            // app-level toggle is checked.
            if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || DeviceUtils.hasPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ))
            ) {
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // Shows only from 08:00 to 21:59 local time. Outside that window the work is
                // retried later instead of finishing.
                if (hour < 22 && hour >= 8) {
                    NotificationManagerCompat.from(applicationContext).run {
                        // Group and channel are created on every run. Re-creating an existing id
                        // does not reset the user's channel settings.
                        createNotificationChannelGroup(
                            NotificationChannelGroupBuilder(
                                "reminders"
                            )
                                .setName(applicationContext.getString(StringRes2.reminders_notifications_channel_group_name))
                                .build(
                                )
                        )
                        createNotificationChannel(
                            NotificationChannelBuilder(
                                "home_role_reminder",
                                NotificationManagerCompat.IMPORTANCE_HIGH
                            )
                                .setName(applicationContext.getString(StringRes2.home_role_notifications_channel_name))
                                .setGroup("reminders")
                                .setSound(null, null)
                                .setBypassDnd(false)
                                .setLightsEnabled(false)
                                .build(),
                        )
                        // A failing icon load only logs. The notification is still posted without
                        // a large icon.
                        val largeIcon = runCatching {
                            applicationContext.resources.run {
                                getDrawableForDensity(
                                    DrawableRes2.ic_launcher,
                                    DisplayMetrics.DENSITY_DEVICE_STABLE,
                                    null,
                                )?.toBitmap()
                            }
                        }.onFailure {
                            Timber.e(it, "doWork: Failed to create large icon")
                        }.getOrNull()
                        // Request code 0 plus FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // runs. The action button reuses the same intent.
                        val contentIntent = PendingIntent.getActivity(
                            applicationContext,
                            0,
                            HomeRoleActivity::class.makeIntent(applicationContext),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                        val deleteIntent = PendingIntent.getBroadcast(
                            applicationContext,
                            0,
                            Intent(),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                        val notificationBuilder = NotificationBuilder(
                            applicationContext,
                            "home_role_reminder"
                        )
                            .setSmallIcon(Drawables.ic_stat_onesignal_default)
                            .setLargeIcon(largeIcon)
                            .setContentTitle(applicationContext.getString(StringRes2.home_role_reminder_title))
                            .setContentText(applicationContext.getString(StringRes2.home_role_reminder_text))
                            .setContentIntent(contentIntent)
                            .setDeleteIntent(deleteIntent)
                            .setGroup("reminders")
                            .setAutoCancel(true)
                            .setShowWhen(false)
                            .addAction(
                                Drawables.ic_baseline_open_in_new_24,
                                "Go Now",
                                contentIntent,
                            )
                        // This id must match the one cancelled in the other branches, or stale
                        // reminders would remain.
                        notify(
                            -10000,
                            notificationBuilder.build(),
                        )
                    }
                    Timber.d("doWork: Notification shown")
                    return WorkResults.success()
                } else {
                    Timber.d("doWork: Not showing the notification because it's late at night")
                    return WorkerRetry()
                }
            } else {
                Timber.d("doWork: Notifications are disabled, cancelling the reminder")
                NotificationManagerCompat.from(applicationContext)
                    .cancel(-10000)
                // Success rather than retry, so the work stops until notifications are enabled and
                // it is scheduled again.
                return WorkResults.success()
            }
        } else {
            Timber.d("doWork: Home role is already held, cancelling the reminder")
            NotificationManagerCompat.from(applicationContext)
                .cancel(-10000)
            return WorkResults.success()
        }
    }
}
