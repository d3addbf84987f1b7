package easy.launcher

import android.app.Activity
import com.ralvolia.core.analytics.Analytics

/** Sends the user's feedback as the analytics event "user_feedback". */
class FeedbackSubmitter(private val analytics: () -> Analytics) : ReviewSubmitter {
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("submit")
    override fun submit(activity: Activity, text: String): Result<Unit> = runCatching {
        analytics().logEvent("user_feedback", mapOf("message" to text))
    }
}
