/*
 * Sends analytics events to the shared Analytics instance and keeps screen context in ScreenState
 * so that taps can reuse it. trackScreen logs "screen_shown" and stores the screen's parameters.
 * trackTap later merges those stored parameters into each "tap" event, so a screen should be
 * tracked before its taps. Errors and user properties bypass the instance and go to every listener
 * in Analytics.listeners.
 */
package easy.launcher

import android.content.SharedPreferences
import com.ralvolia.core.analytics.Analytics
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class AnalyticsLogger : KoinComponent {

    fun trackEvent(name: String, params: Map<String, Any?>?) = getAnalytics().logEvent(name, params)
    /**
     * The builder lambda fills a LinkedHashMap, so keys keep the order they were put in, and the
     * lambda's return value is ignored.
     */
    fun trackEventWith(name: String, params: MutableMap<String, Any?>.() -> Any?) =
        trackEvent(name, LinkedHashMap<String, Any?>().also { it.params() })
    fun notifyUserProperty(name: String, value: String) {
        getListeners().forEach { it.setUserProperty(name, value)}
    }

    companion object {
        @JvmStatic
        fun getAnalytics(): Analytics = Analytics.sharedInstance.value
        @JvmStatic
        fun getListeners(): List<AnalyticsService> = Analytics.listeners.value

        /**
         * Goes through Analytics.logger with an empty map rather than null.
         */
        @JvmStatic
        fun logEvent(name: String) = Analytics.logger.trackEvent(name, emptyMap())

        @JvmStatic
        fun logScreen(name: String) = Analytics.logger.trackScreen(name, null)

        @JvmStatic
        fun logException(t: Throwable) {
            // Every listener gets an empty parameter map for every error.
            val params = emptyMap<String, Any?>()
            getListeners().forEach {
                it.logError(t, params)
            }
        }
    }

    /**
     * Koin is taken from the global context, so Koin must already be started before this class
     * looks anything up.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /** The user's analytics properties, e.g. "user_id". */
    fun properties(): SharedPreferences = getAnalytics().preferences

    fun trackScreen(name: String, params: Map<String, Any?>? = null) {
        val screenParams = ScreenState.buildScreenParams(name, params)
        trackEvent("screen_shown", screenParams)
        // Clearing lastScreen makes the next trackTap fall back to lastGlobalParams.
        ScreenState.lastScreen = null
        ScreenState.lastScreenParams = emptyMap()
        ScreenState.currentScreen = name
        // "start_from" only describes how this screen was reached, so later taps do not carry it
        ScreenState.lastGlobalParams = screenParams.orEmpty().filterKeys { it != "start_from" }
    }

    /**
     * Later maps win on key clashes. For example, stored {screen=home, a=1} and prevProps {a=2,
     * b=null} with target "ok" give {screen=home, a=2, target=ok}, because null values are dropped
     * first and "target" overrides both maps.
     */
    fun trackTap(target: String, prevProps: Map<String, Any?>?) {
        val lastParams = if (ScreenState.lastScreen.isNullOrBlank()) {
            ScreenState.lastGlobalParams
        } else {
            ScreenState.lastScreenParams
        }.filterValues { it != null }

        val tapProps = prevProps
            .orEmpty()
            .filterValues {
                it != null
            }

        trackEvent(
            "tap",
            lastParams + tapProps + mapOf("target" to target)
        )
    }
}
