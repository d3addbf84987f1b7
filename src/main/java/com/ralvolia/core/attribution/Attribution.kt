package com.ralvolia.core.attribution

import android.app.Application
import com.adjust.sdk.AdjustAttribution
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.referrer.ReferrerService
import easy.launcher.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Install attribution, made at start: starts Adjust through ReferrerService and records the
 * source the install is credited to (with Adjust's device id) as analytics user properties.
 */
class Attribution(application: Application) {
    private val _latest = MutableStateFlow<Pair<AdjustAttribution, String>?>(null)

    /** The last attribution and device id, null until Adjust reports them. */
    val latest: StateFlow<Pair<AdjustAttribution, String>?> = _latest

    init {
        val userId = Analytics.logger.properties().getString("user_id", null) ?: ""
        @Suppress("UNCHECKED_CAST")
        val attribution = ReferrerService(application).attribution(userId) as kotlinx.coroutines.flow.Flow<Pair<AdjustAttribution, String>>
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            runCatching {
                attribution.collect { (adjust, adid) ->
                    Timber.d("attribution: $adjust, adid=$adid")
                    val analytics = AnalyticsLogger.getAnalytics()
                    analytics.setUserProperty("attribution_network", adjust.network)
                    analytics.setUserProperty("attribution_campaign", adjust.campaign)
                    analytics.setUserProperty("adid", adid)
                    _latest.value = adjust to adid
                }
            }.onFailure { Timber.e(it, "attribution: failed") }
        }
    }
}
