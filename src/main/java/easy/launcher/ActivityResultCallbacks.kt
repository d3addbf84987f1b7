package easy.launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import easy.launcher.welcome.WelcomeWizardActivity
import timber.log.Timber

/**
 * Activity results chosen by kind. Kind 29: the wizard's home role request. Accepted, it logs
 * "launcher_set_as_default", tracks the Adjust event and moves on; declined, it logs
 * "launcher_not_set_as_default" and the wizard stays on the page.
 */
class ActivityResultCallbacks(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as WelcomeWizardActivity
        Timber.i("onActivityResult: home role result = ${result.resultCode}")
        val analytics = AnalyticsLogger.getAnalytics()
        val params = LinkedHashMap<String, Any?>()
        params["screen_name"] = ActivityNavigator.getScreenName(activity)
        if (result.resultCode == Activity.RESULT_OK) {
            analytics.logEvent("launcher_set_as_default", params)
            // A failing Adjust call is only logged, so the wizard still moves on.
            runCatching {
                Adjust.trackEvent(AdjustEvent(activity.getString(R.string.adjust_event_launcher_set_as_default)))
            }.exceptionOrNull()?.let { error ->
                Timber.e(error, "trackEvent: failed to track event")
            }
            activity.advanceToNextPage()
        } else {
            analytics.logEvent("launcher_not_set_as_default", params)
        }
    }
}
