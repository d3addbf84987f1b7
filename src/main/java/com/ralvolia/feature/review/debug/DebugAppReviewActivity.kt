/*
 * Opens the in-app review debug panel. The activity gets its ReviewDebugViewModel, builds the
 * ReviewScreenContent panel from it and its five states once in onCreate, and shows the panel
 * inside a Material theme surface.
 */
package com.ralvolia.feature.review.debug

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import easy.launcher.BaseActivity
import easy.launcher.ReviewScreenContent

/** Developer screen of the in-app review state: the debug panel (ReviewScreenContent variant 1). */
class DebugAppReviewActivity : BaseActivity() {

    /**
     * viewModels() keeps the same view model across configuration changes, so the panel's state
     * outlives a rotation.
     */
    private val viewModel: ReviewDebugViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The panel is built once, before setContent. It receives the view model and its
        // MutableState holders themselves, not their current values.
        val panel = ReviewScreenContent(
            viewModel,
            this,
            viewModel.interactionCount,
            viewModel.reviewSubmitted,
            viewModel.primed,
            viewModel.shouldRequest,
            viewModel.shouldShowEntryPoint,
        )
        setContent {
            MaterialTheme {
                Surface {
                    // The panel's single argument is passed as null.
                    panel(null)
                }
            }
        }
    }
}
