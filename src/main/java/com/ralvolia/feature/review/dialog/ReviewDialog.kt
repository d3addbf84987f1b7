/*
 * Hosts the review dialog in a ComposeView. The content reads the fragment's ReviewViewModel for
 * the screen and rating, and keeps the typed text in remembered state. On Submit it hands the view
 * model, the activity, submitHandler and the text holder to ForegroundAction 1. submitHandler
 * stores the submitted flag and star count, logs a review_rating event with the text, then
 * continues the review request. runCatching turns any exception in those steps into a failed
 * Result instead of a crash.
 */
package com.ralvolia.feature.review.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import easy.launcher.ForegroundAction
import easy.launcher.R
import easy.launcher.RatingItemsContent
import easy.launcher.ReviewRequest
import easy.launcher.ReviewSubmitter
import easy.launcher.ReviewViewModel
import easy.launcher.TaskInvoker

/**
 * The star-rating dialog a happy user reaches from the review prompt: the ratings
 * (RatingItemsContent), a written review and Submit (ForegroundAction 1). Submit stores the
 * rating as the user's review (ReviewRequest's preferences, which the debug review panel shows),
 * thanks the user (ReviewScreen.RATING_PROVIDED) and hands on to the store's review flow.
 */
class ReviewDialog : DialogFragment() {

    /**
     * This is set by whoever shows the dialog. While it is null, a submit still stores and logs
     * the rating, but nothing continues the review request.
     */
    var listener: ReviewRequest? = null

    /**
     * The view model is scoped to this fragment, so the chosen rating and the screen survive
     * recreation of the dialog's view.
     */
    private val viewModel: ReviewViewModel by viewModels()

    /**
     * This is a var, so the submit step can be replaced. The suppression covers casting
     * TaskInvoker's result to a map.
     */
    @Suppress("UNCHECKED_CAST")
    var submitHandler: ReviewSubmitter = ReviewSubmitter { activity, text ->
        runCatching {
            val rating = viewModel.rating
            // apply makes the new values visible in memory at once, while writing them to disk in
            // the background.
            ReviewRequest.preferences(activity).edit()
                .putBoolean(ReviewRequest.KEY_SUBMITTED, true)
                .putInt(ReviewRequest.KEY_RATING, rating.stars)
                .apply()
            // TaskInvoker kind 2 turns the rating into the event's parameters. If the result is
            // not a Map, the cast throws here, inside runCatching.
            val params = TaskInvoker(rating, 2).invoke() as Map<String, Any?>
            // plus builds a new map, so params is left unchanged. If params already holds
            // "message", the user's text replaces that value in the logged event.
            Analytics.sharedInstance.value.logEvent("review_rating", params + ("message" to text))
            // This runs last, only after the rating was stored and logged. An exception in any
            // earlier step skips it.
            listener?.continueRequest()
            Unit
        }
    }

    /**
     * The whole UI is a ComposeView made from the fragment's context; no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    Surface { ReviewContent() }
                }
            }
        }

    @Composable
    private fun ReviewContent() {
        // remember keeps the typed text across recompositions, but not across recreation of the
        // view.
        val reviewText = remember { mutableStateOf("") }
        Column(Modifier.padding(24.dp)) {
            // Once the screen is RATING_PROVIDED, only the thanks text shows; the rating row, text
            // field and button disappear.
            if (viewModel.screen == ReviewScreen.RATING_PROVIDED) {
                Text(stringResource(R.string.review_dialog_thanks))
            } else {
                Text(stringResource(R.string.review_dialog_title), style = MaterialTheme.typography.titleLarge)
                // RatingItemsContent is built and invoked by hand with the current composer and
                // zero flags. A tap passes the chosen item to select.
                RatingItemsContent(viewModel.rating) { viewModel.select(it) }.invoke(currentComposer, 0)
                OutlinedTextField(
                    value = reviewText.value,
                    onValueChange = { reviewText.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.review_dialog_hint)) },
                )
                // A new ForegroundAction is built on each click. It gets the reviewText holder
                // itself, so it can read the latest text.
                Button(onClick = { ForegroundAction(1, viewModel, requireActivity(), submitHandler, reviewText).invoke() }) {
                    Text(stringResource(R.string.review_dialog_submit))
                }
            }
        }
    }
}
