package easy.launcher

/** One analytics backend that the Analytics facade forwards to. */
interface AnalyticsService {
    val name: String

    fun setScreen(screenName: String?)

    fun logError(e: Throwable, parameters: Map<String, Any?>)

    fun logEvent(eventName: String, parameters: Map<String, Any?>)

    fun setUserId(id: String?)

    fun setUserProperty(name: String, value: String?)

    fun setUserProperties(properties: LinkedHashMap<String, Any?>)
}
