/*
 * Configures and starts the Adjust SDK, then streams every attribution change into a producer
 * channel until that channel closes. Listeners are registered on the config before initSdk.
 * Deferred deeplinks are not sent on the channel; storeDeeplink writes them to workspace
 * preferences instead.
 */
package com.ralvolia.core.referrer

import android.content.pm.ApplicationInfo
import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

import easy.launcher.AdjustLifecycleCallbacks
import easy.launcher.workspacePreferences
import easy.launcher.R

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

@OptIn(ExperimentalCoroutinesApi::class)
internal object AttributionProducer {

    suspend fun ProducerScope<AdjustAttribution>.start(service: ReferrerService, userId: String) {
        // Debuggable builds use the sandbox environment with debug logging; other builds use
        // production with logs suppressed.
        val isDebug = (service.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val appToken = service.application.getString(R.string.adjust_app_token)
        val environment = if (isDebug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(service.application, appToken, environment)
        config.setFbAppId(service.application.getString(R.string.facebook_app_id))
        config.setLogLevel(if (isDebug) LogLevel.DEBUG else LogLevel.SUPPRESS)
        config.enableSendingInBackground()
        config.enableCostDataInAttribution()
        // The caller's user id becomes the external device id attached to Adjust data.
        config.setExternalDeviceId(userId)

        //register listeners
        config.setOnAttributionChangedListener { trySendBlocking(it) }
        config.setOnDeferredDeeplinkResponseListener { storeDeeplink(service, it) }

        Adjust.initSdk(config)
        Adjust.trackEvent(AdjustEvent(service.application.getString(R.string.adjust_event_app_open)))

        service.application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        // Holds the producer open so that later attribution callbacks can still be sent.
        awaitClose { }
    }

    /**
     * Keeps only the latest deferred deeplink under adjust_deeplink; a null or empty uri removes
     * any stored value.
     */
    fun storeDeeplink(service: ReferrerService, uri: Uri?): Boolean {
        val context = service.application.applicationContext
        val deeplink = uri?.toString()
        if (!deeplink.isNullOrEmpty()) {
            context.workspacePreferences().put("adjust_deeplink", deeplink)
        } else {
            context.workspacePreferences().remove("adjust_deeplink")
        }
        // Returning false tells Adjust not to launch the deeplink itself.
        return false
    }
}
