/*
 * Runnable for a review request, doing one of two actions chosen by kind: show the sentiment
 * dialog or continue the review flow.
 */
package easy.launcher

import androidx.lifecycle.Lifecycle

class SentimentRunnable(
    val host: ReviewRequest,
    // 0 shows the sentiment dialog, anything else continues the review request
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity: BaseActivity = host.activity
                // If the activity is not resumed, nothing happens and no timestamp is saved.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    SentimentDialog().apply {
                        // The review request receives the dialog's callbacks.
                        listener = this@SentimentRunnable.host
                    }.show(activity.supportFragmentManager, "user_sentiment")

                    val now = System.currentTimeMillis()
                    // The request time in milliseconds is stored only after the dialog is shown.
                    activity.appPreferences().put("last_sentiment_request_ts", now)
                }
            }
            else -> host.requestReview()
        }
    }
}
