/*
 * Nothing is stored: each override builds one Timber debug line from the call's name and its
 * arguments, with maps printed in their toString form, so logEvent("open", mapOf("source" to
 * "home")) logs "logEvent: open {source=home}".
 */
package easy.launcher

import timber.log.Timber

/** The analytics service of test devices: writes every call to the debug log. */
class DebugAnalyticsService : AbsAnalytics() {
    override val name: String = "debug"

    fun getService(): AnalyticsService = this

    override fun setScreen(screenName: String?) = Timber.d("setScreen: $screenName")

    /**
     * The throwable goes to Timber as its own argument, so its stack trace is logged with the
     * message.
     */
    override fun logError(e: Throwable, parameters: Map<String, Any?>) = Timber.d(e, "logError: $parameters")

    override fun logEvent(eventName: String, parameters: Map<String, Any?>) = Timber.d("logEvent: $eventName $parameters")

    override fun setUserId(id: String?) = Timber.d("setUserId: $id")

    override fun setUserProperty(name: String, value: String?) = Timber.d("setUserProperty: $name=$value")

    override fun setUserProperties(properties: LinkedHashMap<String, Any?>) = Timber.d("setUserProperties: $properties")
}
