package easy.launcher

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import timber.log.Timber

/**
 * The review prompt of an activity: first asks how the user likes the app (the sentiment dialog,
 * at most once in [SENTIMENT_INTERVAL_MS]); a happy user is then handed to the store's in-app
 * review flow.
 */
class ReviewRequest(val activity: BaseActivity) {

    val context: Context
        get() = activity

    /** The store's review manager; debug builds get a fake one (ProxyInvoker 3). */
    val reviewManager: Lazy<Any?> = lazy(ProxyInvoker(this, 3))

    private val handler = Handler(Looper.getMainLooper())

    /** Asks for the user's sentiment unless it was asked recently. */
    fun show() {
        val last = activity.appPreferences().get("last_sentiment_request_ts", 0L)
        if (System.currentTimeMillis() - last < SENTIMENT_INTERVAL_MS) {
            Timber.d("requestAppReview: sentiment asked recently, skipped")
            return
        }
        handler.post(SentimentRunnable(this, 0))
    }

    /** Starts the store's review flow; its end is logged. */
    fun requestReview() {
        val manager = reviewManager.value as ReviewManager
        val onReviewInfo = SwitchLambda(manager, 0, activity, ReviewCallback { successful ->
            Timber.d("requestAppReview: flow finished, successful=%s", successful)
        })
        manager.requestReviewFlow()
            .addOnSuccessListener { info: ReviewInfo -> onReviewInfo(info) }
            .addOnFailureListener { Timber.e(it, "requestAppReview[REQUEST] - onFailure") }
    }

    /** Continues the request after a happy answer in the sentiment dialog. */
    fun continueRequest() {
        handler.post(SentimentRunnable(this, 1))
    }

    companion object {
        const val SENTIMENT_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000
    }
}
