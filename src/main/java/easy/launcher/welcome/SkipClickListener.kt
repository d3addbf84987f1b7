/*
 * Handles the Skip button. It logs welcome_skip_clicked with the time and the current pager
 * position, or -1 when no pager is bound. It then ends the wizard the same way AdvancePageRunnable
 * does after the last page.
 */
package easy.launcher.welcome

import easy.launcher.AnalyticsLogger
import android.view.View
import com.ralvolia.core.analytics.Analytics
import easy.launcher.shouldEnablePaywallWithTrial

class SkipClickListener(
    private val activity: WelcomeWizardActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val analytics = AnalyticsLogger.getAnalytics()
        val params = LinkedHashMap<String, Any?>()
        params["date"] = System.currentTimeMillis()
        params["position"] = (activity.binding?.viewPager?.currentItem ?: -1).toLong()
        analytics.logEvent("welcome_skip_clicked", params)

        if (!activity.shouldEnablePaywallWithTrial()) {
            activity.finishWelcomeAndLaunch()
            return
        }

        activity.requestLoginWithGoogle()
    }
}
