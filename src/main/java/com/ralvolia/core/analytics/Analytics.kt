package com.ralvolia.core.analytics

import android.content.Context
import android.content.SharedPreferences
import easy.launcher.AnalyticsLogger
import easy.launcher.AnalyticsService
import easy.launcher.BrazeEventLogger
import org.koin.core.qualifier.named

/**
 * The analytics facade: hands each event and user property to every analytics service and to
 * Braze, and keeps the user's analytics properties (user id, properties set, events logged once).
 */
class Analytics(private val context: Context, private val services: List<AnalyticsService>) {

    val preferences: SharedPreferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)

    fun logEvent(name: String, params: Map<String, Any?>?) {
        val parameters = params.orEmpty()
        services.forEach { it.logEvent(name, parameters) }
        BrazeEventLogger.logEvent(context, name, parameters)
    }

    /** Sends the event the first time only; later calls for the same name do nothing. */
    fun logEventOnce(name: String, params: Map<String, Any?>?) {
        if (preferences.getBoolean(name, false)) return
        preferences.edit().putBoolean(name, true).apply()
        logEvent(name, params)
    }

    fun setUserProperty(name: String, value: String?) {
        preferences.edit().putString(name, value).apply()
        services.forEach { it.setUserProperty(name, value) }
    }

    fun getUserProperty(name: String, default: String?): String? = preferences.getString(name, default)

    companion object {
        @JvmField
        val logger = AnalyticsLogger()

        @JvmField
        val sharedInstance: Lazy<Analytics> = lazy { logger.getKoin().get<Analytics>() }

        @JvmField
        val listeners: Lazy<List<AnalyticsService>> =
            lazy { logger.getKoin().get<List<AnalyticsService>>(named("analytics_services")) }
    }
}
