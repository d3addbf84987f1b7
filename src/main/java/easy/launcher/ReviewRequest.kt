package easy.launcher

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import timber.log.Timber

/**
 * The review prompt of an activity: once the user has reached enough key interactions
 * ([PRIME_THRESHOLD], counted in the "app_review" preferences the debug review panel shows) and
 * has not given a review, it asks how the user likes the app (the sentiment dialog, at most once
 * in [SENTIMENT_INTERVAL_MS]); a happy user rates the app (ReviewDialog) and is then handed to
 * the store's in-app review flow. As a back-press callback, leaving the screen is such a moment.
 */
class ReviewRequest(val activity: BaseActivity) : OnBackPressedCallback(true) {

    val context: Context
        get() = activity

    /** The store's review manager; debug builds get a fake one (ProxyInvoker 3). */
    val reviewManager: Lazy<Any?> = lazy(ProxyInvoker(this, 3))

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Counts a key interaction and asks for the user's sentiment when the review is primed, not
     * yet given and not asked recently; returns whether it asks.
     */
    fun show(): Boolean {
        val review = preferences(activity)
        val interactions = review.getInt(KEY_INTERACTIONS, 0) + 1
        review.edit().putInt(KEY_INTERACTIONS, interactions).apply()
        if (interactions < PRIME_THRESHOLD || review.getBoolean(KEY_SUBMITTED, false)) {
            Timber.d("requestAppReview: not primed or already reviewed, skipped")
            return false
        }
        val last = activity.appPreferences().get("last_sentiment_request_ts", 0L)
        if (System.currentTimeMillis() - last < SENTIMENT_INTERVAL_MS) {
            Timber.d("requestAppReview: sentiment asked recently, skipped")
            return false
        }
        handler.post(SentimentRunnable(this, 0))
        return true
    }

    /** The first back press that leaves the screen shows the prompt instead, when it asks. */
    override fun handleOnBackPressed() {
        isEnabled = false
        if (!show()) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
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
        const val PRIME_THRESHOLD = 5
        const val KEY_INTERACTIONS = "key_interaction_count"
        const val KEY_SUBMITTED = "review_submitted"
        const val KEY_RATING = "review_rating"

        /** The review state: key interactions, whether a review was given, and its rating. */
        @JvmStatic
        fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("app_review", Context.MODE_PRIVATE)
    }
}
