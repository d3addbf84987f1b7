/*
 * Forwards ad impression events to the Facebook app events logger as revenue with a currency.
 * Every other event is ignored, and the screen, error and user calls do nothing.
 */
package easy.launcher

import android.content.Context

import androidx.core.os.bundleOf

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

import kotlin.text.toDoubleOrNull

import timber.log.Timber

class FacebookAnalytics(context: Context) : AbsAnalytics() {
    override val name: String = "facebook"

    /**
     * Created on first use, so the logger is only built when the first ad_impression arrives; a
     * null logger falls back to a debug log.
     */
    private val logger: AppEventsLogger? by lazy {
        val instance = AppEventsLogger.newLogger(context)
        instance
    }

    override fun setScreen(screenName: String?) {}

    override fun logError(
        e: Throwable,
        parameters: Map<String, Any?>,
    ) {
    }

    override fun logEvent(
        eventName: String,
        parameters: Map<String, Any?>,
    ) {
        if (eventName == "ad_impression") {
            // Any exception during conversion or logging is caught and written to Timber instead
            // of reaching the caller.
            runCatching {
                // Tries revenue, then value, then 0.0, and a non-numeric revenue falls through:
                // for example, revenue "n/a" with value 2 gives 2.0.
                val revenue = parameters["revenue"]?.toString()?.toDoubleOrNull()
                    ?: parameters["value"]?.toString()?.toDoubleOrNull() ?: 0.0
                val currency = parameters["currency"]?.toString() ?: "USD"
                val logger = logger
                if (logger != null) {
                    logger.logEvent(
                        AppEventsConstants.EVENT_NAME_AD_IMPRESSION, // "AdImpression"
                        revenue,
                        bundleOf(
                            AppEventsConstants.EVENT_PARAM_CURRENCY to currency,
                        ),
                    )
                } else {
                    Timber.d("trackAdRevenue: revenue=$revenue, currency=$currency")
                }
            }.onFailure {
                Timber.e(it, "trackAdRevenue: error, ${it.message}")
            }
        }
    }

    override fun setUserId(id: String?) {}

    override fun setUserProperty(
        name: String,
        value: String?,
    ) {
    }

    override fun setUserProperties(properties: LinkedHashMap<String, Any?>) {}
}
