package easy.launcher

/** Stands in for an analytics service that must not report from this device: drops every call. */
class StubAnalyticsService(override val name: String) : AbsAnalytics() {
    override fun setScreen(screenName: String?) {}

    override fun logError(e: Throwable, parameters: Map<String, Any?>) {}

    override fun logEvent(eventName: String, parameters: Map<String, Any?>) {}

    override fun setUserId(id: String?) {}

    override fun setUserProperty(name: String, value: String?) {}

    override fun setUserProperties(properties: LinkedHashMap<String, Any?>) {}
}
