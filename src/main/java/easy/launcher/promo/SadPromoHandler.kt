/*
 * Turns pushes whose topic contains "sad-promo" into a notification that leads to
 * SadPromoActivity, which asks the user to make the app the default home. Gates run in a fixed
 * order: app already default, title and text both empty, POST_NOTIFICATIONS missing on Android
 * 13+, and notifications disabled. The first gate that fails logs EVENT_SAD_PROMO_NOT_SHOWN with
 * its own reason and stops. If all gates pass, pitchSad sets up the channel group and channel and
 * posts the notification, and the shown event is logged.
 */
package easy.launcher.promo

import easy.launcher.AnalyticsLogger
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.annotation.Keep
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.ralvolia.core.analytics.Analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import easy.launcher.DefaultLauncherChecker
import easy.launcher.PermissionChecker
import easy.launcher.PushMessage
import easy.launcher.PushMessageHandler
import easy.launcher.R

import timber.log.Timber

@Keep
class SadPromoHandler : PushMessageHandler {

    companion object {
        const val TOPIC_SAD_PROMO = "sad-promo"

        const val EVENT_SAD_PROMO_SHOWN = "sad_promo_shown"
        /**
         * SadPromoActivity logs this and the dismissed event when it is opened by the
         * notification's tap or delete intent.
         */
        const val EVENT_SAD_PROMO_CLICKED = "sad_promo_clicked"
        const val EVENT_SAD_PROMO_DISMISSED = "sad_promo_dismissed"
        const val EVENT_SAD_PROMO_NOT_SHOWN = "sad_promo_not_shown"
    }

    override fun onMessageReceived(context: Context, message: PushMessage) {
        Timber.d("onMessageReceived: ")

        // A substring match, so "/topics/sad-promo" matches just as "sad-promo" does.
        if (message.topic.contains(TOPIC_SAD_PROMO)) {
            // Bail out if the app is already default
            if (DefaultLauncherChecker.isDefault(context)) {
                Timber.w("onMessageReceived: already default package")

                Analytics.logger.trackEventWith(EVENT_SAD_PROMO_NOT_SHOWN) {
                    put("reason", "already_default")
                }
                return
            }

            val text = message.text
            val title = message.title

            // Only the case where both are empty is rejected; a title with no text passes, and the
            // missing part is posted as "" below.
            if(title.isNullOrEmpty() && text.isNullOrEmpty()){
                Timber.w("onMessageReceived: both title and text cannot be empty")
                Analytics.logger.trackEventWith(EVENT_SAD_PROMO_NOT_SHOWN) {
                    put("reason", "invalid_content")
                }
                return
            }

            // The runtime notification permission exists only from API 33, so on older versions
            // this gate is skipped and only the enabled check below applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !PermissionChecker.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            ) {
                Timber.w("onMessageReceived: missing post notifications permission")

                Analytics.logger.trackEventWith(EVENT_SAD_PROMO_NOT_SHOWN) {
                    put("reason", "notifications_denied")
                }
                return
            }

            val notificationManager = NotificationManagerCompat.from(context)
            // Check if notifications are enabled
            if (!notificationManager.areNotificationsEnabled()) {
                Timber.w("onMessageReceived: application notifications blocked")
                Analytics.logger.trackEventWith(EVENT_SAD_PROMO_NOT_SHOWN) {
                    put("reason", "notifications_blocked")
                }
                return
            }

            notificationManager.pitchSad(
                context,
                title = title ?: "",
                text = text ?: ""
            )
            // Logged only after notify has been called, so every earlier return counts as not
            // shown instead.
            AnalyticsLogger.logEvent(EVENT_SAD_PROMO_SHOWN)
        }
    }

    override fun updateSubscriptions(context: Context) {
        Timber.d("updateSubscriptions: ")
        // The subscription is registered asynchronously by Firebase Cloud Messaging.
        Firebase.messaging.subscribeToTopic(TOPIC_SAD_PROMO)
    }

    /**
     * Runs on every promo; creating a group or channel whose id already exists updates its name
     * rather than adding a second one.
     */
    private fun NotificationManagerCompat.pitchSad(
        context: Context,
        title: String,
        text: String
    ) {
        // 1. Create channel group
        createNotificationChannelGroup(
            NotificationChannelGroupCompat.Builder(
                "feature-homescreen"
            ).apply {
                setName(context.getString(R.string.app_name))
            }.build()
        )

        // 2. Create the channel
        createNotificationChannel(
            NotificationChannelCompat.Builder(
                "feature-promo",
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            ).apply {
                setName(context.getString(R.string.notification_channel_feature_promos))
                // Must equal the group id created above for the channel to sit under that group.
                setGroup("feature-homescreen")
            }.build()
        )

        // 3. Deliver
        NotificationCompat.Builder(
            context,
            "feature-promo"
        ).apply {
            setSmallIcon(R.drawable.ic_launcher_foreground)
            setLargeIcon(
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_round)
            )
            // Tapping the notification removes it.
            setAutoCancel(true)
            setShowWhen(false)
            setContentTitle(title)
            setContentText(text)
            // Both pending intents use the same request code and activity but different actions,
            // so they stay distinct and neither overwrites the other.
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    SadPromoActivity.requestCode,
                    Intent(context, SadPromoActivity::class.java).setAction("ACTION_CLICK"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            setDeleteIntent(
                PendingIntent.getActivity(
                    context,
                    SadPromoActivity.requestCode,
                    Intent(context, SadPromoActivity::class.java).setAction("ACTION_DELETE"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

        }.build().also {
            // With a fixed id, a new promo replaces the one still showing instead of stacking.
            notify(619, it)
        }
    }
}
