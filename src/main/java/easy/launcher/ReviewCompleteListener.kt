package easy.launcher

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * Ends a review request: hands the outcome of the store's review flow to [callback]. [kind] is
 * the step of the request it was created for.
 */
class ReviewCompleteListener(
    val callback: ReviewCallback,
    val kind: Int,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Timber.d("requestAppReview[%d] - review flow complete, successful=%s", kind, task.isSuccessful)
        callback.onReviewFlowFinished(task.isSuccessful)
    }
}
