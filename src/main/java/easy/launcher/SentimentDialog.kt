package easy.launcher

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvolia.feature.review.dialog.ReviewDialog

/**
 * Asks whether the user enjoys the app. Yes opens the rating dialog, which continues the review
 * request of [listener]; no opens the feedback dialog instead.
 */
class SentimentDialog : DialogFragment() {

    var listener: ReviewRequest? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.sentiment_dialog_title)
            .setPositiveButton(R.string.sentiment_dialog_yes) { _, _ ->
                ReviewDialog().also { it.listener = listener }.show(parentFragmentManager, "review")
            }
            .setNegativeButton(R.string.sentiment_dialog_no) { _, _ ->
                FeedbackDialog().show(parentFragmentManager, "feedback")
            }
            .create()
}
