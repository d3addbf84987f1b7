package easy.launcher

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvolia.core.analytics.Analytics

/**
 * Lets the user write feedback: a message (required) and optional details. Submit hands the
 * message, followed by any details, to [submitHandler] (ViewClickListener 4).
 */
class FeedbackDialog : DialogFragment() {

    var submitHandler: ReviewSubmitter = FeedbackSubmitter { Analytics.sharedInstance.value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = FeedbackDialogBinding.inflate(layoutInflater)
        // A blank message shows an error and keeps the dialog; a message is handed to
        // submitHandler and the dialog closes.
        binding.submitButton.setOnClickListener(ViewClickListener(4, binding, this))
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.feedback_dialog_title)
            .setView(binding.root)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
