package com.ralvolia.feature.review.debug

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import easy.launcher.BaseActivity
import easy.launcher.ReviewRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Debug panel state of the in-app review: the count of key interactions, whether a review was
 * submitted, and what follows from them. The review is primed after [PRIME_THRESHOLD]
 * interactions; it should be requested when primed and not yet submitted, and the review entry
 * point shows until a review is submitted.
 */
class ReviewDebugViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = application.getSharedPreferences("app_review", Context.MODE_PRIVATE)

    private val interactions = MutableStateFlow(preferences.getInt(KEY_INTERACTIONS, 0))
    private val submitted = MutableStateFlow(preferences.getBoolean(KEY_SUBMITTED, false))
    private val primedFlow = MutableStateFlow(false)
    private val shouldRequestFlow = MutableStateFlow(false)
    private val shouldShowEntryPointFlow = MutableStateFlow(false)

    val interactionCount: StateFlow<Int> = interactions
    val reviewSubmitted: StateFlow<Boolean> = submitted
    val primed: StateFlow<Boolean> = primedFlow
    val shouldRequest: StateFlow<Boolean> = shouldRequestFlow
    val shouldShowEntryPoint: StateFlow<Boolean> = shouldShowEntryPointFlow

    init {
        derive()
    }

    fun incrementInteractionCount() = setInteractions(interactions.value + 1)

    /** Never goes below zero. */
    fun decrementInteractionCount() = setInteractions((interactions.value - 1).coerceAtLeast(0))

    fun resetInteractionCount() = setInteractions(0)

    fun primeForReview() = setInteractions(maxOf(interactions.value, PRIME_THRESHOLD))

    fun setReviewSubmitted(value: Boolean) {
        preferences.edit().putBoolean(KEY_SUBMITTED, value).apply()
        submitted.value = value
        derive()
    }

    fun resetReviewState() {
        preferences.edit().clear().apply()
        interactions.value = 0
        submitted.value = false
        derive()
    }

    /** Starts the store's review flow from [context], which must be one of the app's activities. */
    fun launchReviewFlow(context: Context) {
        ReviewRequest(context as BaseActivity).requestReview()
    }

    private fun setInteractions(value: Int) {
        preferences.edit().putInt(KEY_INTERACTIONS, value).apply()
        interactions.value = value
        derive()
    }

    private fun derive() {
        val isPrimed = interactions.value >= PRIME_THRESHOLD
        primedFlow.value = isPrimed
        shouldRequestFlow.value = isPrimed && !submitted.value
        shouldShowEntryPointFlow.value = !submitted.value
    }

    companion object {
        const val PRIME_THRESHOLD = 5
        private const val KEY_INTERACTIONS = "key_interaction_count"
        private const val KEY_SUBMITTED = "review_submitted"
    }
}
