/*
 * Receives Firebase Cloud Messaging traffic and passes it to Adjust, Braze and handlers listed in
 * a registry meta-data bundle. It also runs as a startup initializer that refreshes topic
 * subscriptions. Each registry entry maps a handler name to a comma-separated list of topics or
 * markers: create and the topic path use the topics, and onNewToken uses a token marker. A message
 * first goes through the Adjust uninstall check, then the Braze path, where a manifest-declared
 * push handler may suppress the default notification. Only messages that Braze does not handle
 * reach the topic dispatch.
 */
package com.ralvolia.core.push.fcm

import easy.launcher.AnalyticsLogger
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleInitializer
import com.adjust.sdk.Adjust
import com.braze.Braze
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.support.parseJsonObjectIntoBundle
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.compat.getApplicationInfoCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import easy.launcher.BasePushHandler
import androidx.startup.Initializer
import easy.launcher.InterceptedPushMessage
import easy.launcher.PushHandlers
import easy.launcher.PushMessage
import easy.launcher.PushMessageHandler
import easy.launcher.PushRegistry
import timber.log.Timber

internal class MessagingService : FirebaseMessagingService(), Initializer<Unit> {


    /**
     * Calls updateSubscriptions once for each entry that contains "/topics/", so a handler listing
     * two topic entries is asked twice. Entries without that segment, such as the token marker,
     * are skipped.
     */
    override fun create(context: Context) {
        Timber.v("create: ")

        PushRegistry.metaData(context).apply {
            keySet().forEach { handlerName ->
                val topics = getString(handlerName)
                topics?.split(',')?.forEach { topic ->
                    if (topic.contains("/topics/")) {
                        val messageHandler = PushRegistry.handler(handlerName) as PushMessageHandler?
                        messageHandler?.updateSubscriptions(context)
                    }
                }
            }
        }
    }


    /**
     * Startup runs these first, so Timber logging and the process lifecycle are ready before
     * create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            ProcessLifecycleInitializer::class.java,
            TimberTreeInitializer::class.java,
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.v("onMessageReceived: from = ${remoteMessage.from}")

        val data = remoteMessage.data

        // If the Adjust check throws, the failure is logged and the message counts as not an
        // uninstall probe, so processing goes on. A true result drops the message without further
        // handling.
        runCatching {
            Adjust.isAdjustUninstallDetectionPayload(data)
        }.onFailure {
            Timber.e(it, "isUninstallDetectionPayload: failed to check uninstall detection payload")
        }.getOrDefault(false).let {
            if (it) return
        }

        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            val extra = data["extra"]
            val extras = extra?.parseJsonObjectIntoBundle()
            val topic = extras?.getString("topic")
            val t = data["t"]
            val a = data["a"]
            val uri = data["uri"]

            // A candidate is built only when the extra JSON holds a topic and the t, a and uri
            // keys are all present. Missing numeric keys fall back to 0, and a missing ab_nc falls
            // back to an empty string.
            val pushMessage = if (extras == null || topic == null || t == null || a == null || uri == null) null else InterceptedPushMessage(
                topic = topic,
                t = t,
                a = a,
                uri = uri,
                image = extras.getString("appboy_image_url"),
                nc = data["ab_nc"] ?: "",
                `val` = data["n"]?.toInt() ?: 0,
                mode = data["ab_vs"]?.toInt() ?: 0,
                priority = data["p"]?.toInt() ?: 0,
                cid = data["cid"],
                cts = data["ab_ct"],
                extras = extras
            )

            if (pushMessage != null) {
                Timber.v("onMessageReceived: Intercepting push notification, pushMessage = $pushMessage")

                // Push handlers are declared in the manifest meta-data and instantiated once
                if (PushHandlers.handlers == null) {
                    val applicationInfo = packageManager.getApplicationInfoCompat(
                        packageName, PackageManager.GET_META_DATA
                    )
                    // Each meta-data key whose value equals the package name plus ".push_handler"
                    // is treated as a class name and built with its no-argument constructor.
                    // Classes that fail to load or cast are logged and dropped. If the meta-data
                    // is null, the cache stays null and this runs again on the next candidate. An
                    // empty match list is cached.
                    PushHandlers.handlers = applicationInfo?.metaData
                        ?.keySet()
                        ?.filter { key ->
                            applicationInfo.metaData.getString(key) == "$packageName.push_handler"
                        }
                        ?.mapNotNull { key ->
                            runCatching {
                                Class.forName(key).newInstance() as BasePushHandler
                            }.onFailure {
                                Timber.e(it, "Failed to instantiate push handler: $key")
                            }.getOrNull()
                        }
                }

                // When several handlers share the topic, the last one in the filtered list
                // decides. Returning here skips both Braze's own display and the topic dispatch
                // below.
                PushHandlers.handlers?.lastOrNull { it.topic == pushMessage.topic }?.let { pushHandler ->
                    if (pushHandler.shouldPreventDefaultNotification(
                            this,
                            remoteMessage.sentTime,
                            pushMessage.cid,
                            pushMessage.uri
                        )
                    ) {
                        Timber.v("onMessageReceived: Preventing default notification")
                        return
                    }
                }
            }


            // Reached when nothing was intercepted or the handler let the message through. A Braze
            // message that Braze does not handle falls through to the topic path.
            if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(
                    applicationContext,
                    remoteMessage
                )
            ) {
                Timber.v("onMessageReceived: Braze message handled")
                return
            }
        }

        // Only topic-addressed sends are dispatched. Matching below is exact, so a handler entry
        // must equal the full from value. Unlike create, it is not enough for the entry to contain
        // "/topics/".
        if (remoteMessage.from?.contains("/topics/") == true) {
            Analytics.logger.trackEvent(
                "fcm_push_received",
                mapOf(
                    "topic" to remoteMessage.from!!,
                    "message_id" to (remoteMessage.messageId ?: ""),
                    "priority" to remoteMessage.priority,
                    "sent_time" to remoteMessage.sentTime
                )
            )
            val message = PushMessage(
                remoteMessage.from!!,
                remoteMessage.data["title"],
                remoteMessage.data["text"],
                remoteMessage.data
            )
            PushRegistry.metaData(this).apply {
                keySet().forEach { handlerName ->
                    getString(handlerName)?.split(',')
                        ?.forEach { topic ->
                            if (topic == remoteMessage.from) {
                                val messageHandler =
                                    PushRegistry.handler(handlerName) as PushMessageHandler?
                                messageHandler?.onMessageReceived(this@MessagingService, message)
                            }
                        }
                }
            }
        }
    }

    /**
     * Sends a refreshed token to Adjust, to Braze and to every registry handler whose list
     * includes the token-handler marker. An Adjust failure is logged and does not stop the Braze
     * and handler steps.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Timber.v("onNewToken: token = $token")
        AnalyticsLogger.logEvent("fcm_token_updated")

        runCatching {
            Adjust.setPushToken(token, applicationContext)
        }.onFailure {
            Timber.e(it, "setPushToken: failed to set push token")
        }

        val braze = Braze.getInstance(applicationContext)
        braze.registeredPushToken = token

        PushRegistry.metaData(this).apply {
            keySet().forEach { handlerName ->
                getString(handlerName)?.split(',')
                    ?.forEach { entry ->
                        if (entry == "com.ralvolia.core.push.TOKEN_HANDLER") {
                            (PushRegistry.handler(handlerName) as TokenHandler?)?.onTokenReceived(
                                token
                            )
                        }
                    }
            }
        }
    }
}
