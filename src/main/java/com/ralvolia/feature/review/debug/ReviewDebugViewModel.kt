package com.ralvolia.feature.review.debug

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import easy.launcher.BaseActivity
import easy.launcher.ReviewRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Debug panel state of the in-app review: the count of key interactions, whether a review was
 * submitted, and what follows from them. The review is primed after [PRIME_THRESHOLD]
 * interactions (the prompt counts them); it should be requested when primed and not yet submitted, and the review entry
 * point shows until a review is submitted.
 */
class ReviewDebugViewModel(application: Application) : AndroidViewModel(application) {

    /** The state the review prompt (ReviewRequest) reads. */
    private val preferences = ReviewRequest.preferences(application)

    /** Shown by the debug panel, which changes them only through this view model. */
    val interactionCount: MutableState<Int> = mutableStateOf(preferences.getInt(KEY_INTERACTIONS, 0))
    val reviewSubmitted: MutableState<Boolean> = mutableStateOf(preferences.getBoolean(KEY_SUBMITTED, false))
    val primed: MutableState<Boolean> = mutableStateOf(false)
    val shouldRequest: MutableState<Boolean> = mutableStateOf(false)
    val shouldShowEntryPoint: MutableState<Boolean> = mutableStateOf(false)

    init {
        derive()
    }

    fun incrementInteractionCount() = setInteractions(interactionCount.value + 1)

    /** Never goes below zero. */
    fun decrementInteractionCount() = setInteractions((interactionCount.value - 1).coerceAtLeast(0))

    fun resetInteractionCount() = setInteractions(0)

    fun primeForReview() = setInteractions(maxOf(interactionCount.value, PRIME_THRESHOLD))

    fun setReviewSubmitted(value: Boolean) {
        preferences.edit().putBoolean(KEY_SUBMITTED, value).apply()
        reviewSubmitted.value = value
        derive()
    }

    fun resetReviewState() {
        preferences.edit().clear().apply()
        interactionCount.value = 0
        reviewSubmitted.value = false
        derive()
    }

    /** Starts the store's review flow from [context], which must be one of the app's activities. */
    fun launchReviewFlow(context: Context) {
        ReviewRequest(context as BaseActivity).requestReview()
    }

    private fun setInteractions(value: Int) {
        preferences.edit().putInt(KEY_INTERACTIONS, value).apply()
        interactionCount.value = value
        derive()
    }

    private fun derive() {
        val isPrimed = interactionCount.value >= PRIME_THRESHOLD
        primed.value = isPrimed
        shouldRequest.value = isPrimed && !reviewSubmitted.value
        shouldShowEntryPoint.value = !reviewSubmitted.value
    }

    companion object {
        const val PRIME_THRESHOLD = ReviewRequest.PRIME_THRESHOLD
        private const val KEY_INTERACTIONS = ReviewRequest.KEY_INTERACTIONS
        private const val KEY_SUBMITTED = ReviewRequest.KEY_SUBMITTED
    }
}
