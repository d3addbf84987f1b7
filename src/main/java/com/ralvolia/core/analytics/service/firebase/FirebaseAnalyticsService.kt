/*
 * Maps each AbsAnalytics call onto the Firebase Analytics instance: screens become screen_view
 * events, and user properties go over one at a time.
 */
package com.ralvolia.core.analytics.service.firebase

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import easy.launcher.AbsAnalytics

/** Forwards the app's analytics to Firebase Analytics. */
class FirebaseAnalyticsService : AbsAnalytics() {
    override val name: String = "firebase"

    override fun setScreen(screenName: String?) {
        Firebase.analytics.logEvent(FirebaseAnalytics.EVENT_SCREEN_VIEW, bundleOf(FirebaseAnalytics.PARAM_SCREEN_NAME to screenName))
    }

    override fun logError(e: Throwable, parameters: Map<String, Any?>) {}

    override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
        // bundleOf accepts only values a Bundle can store, and a parameter of any other type makes
        // it throw IllegalArgumentException.
        Firebase.analytics.logEvent(eventName, bundleOf(*parameters.map { it.key to it.value }.toTypedArray()))
    }

    override fun setUserId(id: String?) {
        Firebase.analytics.setUserId(id)
    }

    override fun setUserProperty(name: String, value: String?) {
        Firebase.analytics.setUserProperty(name, value)
    }

    override fun setUserProperties(properties: LinkedHashMap<String, Any?>) {
        // Each value becomes a string, so 3 becomes "3", while null stays null; the properties go
        // over in the map's insertion order.
        properties.forEach { (name, value) -> setUserProperty(name, value?.toString()) }
    }
}
