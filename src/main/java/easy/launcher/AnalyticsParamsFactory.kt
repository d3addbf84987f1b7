package easy.launcher

import com.ralvolia.core.analytics.Analytics

/** Parameter maps of analytics events. */
object AnalyticsParamsFactory {
    /** A new, empty parameter map of an event for the analytics facade; the caller fills it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createParams(analytics: Analytics): MutableMap<String, Any?> = LinkedHashMap()
}
