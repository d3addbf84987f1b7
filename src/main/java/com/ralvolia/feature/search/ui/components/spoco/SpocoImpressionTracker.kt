package com.ralvolia.feature.search.ui.components.spoco

import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.search.data.model.SponsoredPost

/** Logs one impression of a sponsored post on the placement it was shown in, once. */
class SpocoImpressionTracker(private val data: SponsoredPost, private val placement: String) {
    private var logged = false

    fun track() {
        if (logged) return
        logged = true
        Analytics.logger.trackEvent("spoco_impression", mapOf("uid" to data.uid, "placement" to placement))
    }
}
