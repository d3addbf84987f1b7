/*
 * Handles a home-button broadcast for each registered welcome wizard activity that is resumed. For
 * each one it logs the pager page and then either requests the home role or marks the welcome flow
 * complete. It then destroys and clears the shared app-open ad.
 */
package easy.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.ralvolia.core.ads.appopen.AppOpenAdManager
import com.ralvolia.core.analytics.Analytics
import easy.launcher.welcome.WelcomeWizardActivity
import timber.log.Timber

/**
 * Receiver that detects when the home button has been pressed.
 */
class HomePressedReceiver(val homePressed: CallbackRegistry) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {

        Timber.d("homePressedDispatcher.onReceive: ${intent?.action}")

        for (listener in homePressed.listeners) {
            // Every listener must be a WelcomeWizardActivity, or this cast throws and ends the
            // loop.
            val activity = listener as WelcomeWizardActivity
            Timber.d("onHomePressed: ")
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                Timber.d("onHomePressed: activity not in foreground")
                continue
            }
            val analytics = AnalyticsLogger.getAnalytics()
            val params = LinkedHashMap<String, Any>()
            params["date"] = System.currentTimeMillis()
            // The position is -1 when there is no binding or view pager.
            params["position"] = (activity.binding?.viewPager?.currentItem ?: -1).toLong()
            analytics.logEvent("welcome_home_pressed", params)
            // The role is requested only when another package is the default launcher, the helper
            // says it is not default and the role is available; otherwise welcome_complete is set.
            if (DefaultLauncherChecker.getDefaultLauncherPackage(activity) != activity.packageName &&
                !activity.homeRoleHelper.isDefaultHome() && activity.homeRoleHelper.isHomeRoleAvailable()
            ) {
                activity.homeRoleHelper.saveLastState()
                val homeIntent = activity.homeRoleHelper.createHomeIntent(true)
                activity.roleRequestLauncher.launch(homeIntent)
                AnalyticsLogger.logEvent("select_default_dialog_shown")
            } else {
                activity.workspacePreferences().put("welcome_complete", true)
            }
            Timber.d("destroyAppOpenAd: ")
            val appOpenAdManager = AppOpenAdManager.getInstance()
            appOpenAdManager.currentAd?.destroy()
            appOpenAdManager.currentAd = null
        }
    }
}
