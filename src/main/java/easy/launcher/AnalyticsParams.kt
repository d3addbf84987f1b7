package easy.launcher

import com.ralvolia.core.analytics.Analytics

/**
 * A fresh parameter map for an event sent through analytics; callers add the event's own keys.
 */
fun baseEventParams(analytics: Analytics): MutableMap<String, Any?> = mutableMapOf()
