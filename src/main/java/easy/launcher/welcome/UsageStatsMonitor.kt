/*
 * Suspends the permissions step while it polls every 750 ms for usage access, and tells the
 * welcome wizard once access is granted. Afterwards it logs whether the permission ended up
 * granted or denied. The loop runs only while the fragment's isRequesting flag stays true.
 */
package easy.launcher.welcome

import android.Manifest
import com.ralvolia.core.analytics.Analytics
import easy.launcher.PermissionsStepFragment
import easy.launcher.usage.UsageStatsPermission
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun PermissionsStepFragment.startMonitoringUsageStats() {

    isRequesting = true

    // Poll until usage access is granted or monitoring is stopped
    while (isRequesting) {
        Timber.d("startMonitoringUsageStats: waiting for usage stats")
        delay(750)
        if (UsageStatsPermission.getInstance(requireActivity()).isGranted()) {
            Timber.d("startMonitoringUsageStats: usage stats granted")
            // Cleared before notifying the activity so the loop exits after this pass.
            isRequesting = false
            (activity as WelcomeWizardActivity).onUsageAccessGranted()
        }
    }

    // Checked again because the loop also ends when isRequesting is cleared without a grant.
    UsageStatsPermission.getInstance(requireActivity()).isGranted().also {
        Timber.d("startMonitoringUsageStats: usage stats permission changed, granted = $it")
        Analytics.logger.trackEventWith(if (it) "permission_granted" else "permission_denied") {
            putPermissionName()
        }
    }
}

private fun MutableMap<String, Any?>.putPermissionName() {
    // Stores only the text after the last dot, for example PACKAGE_USAGE_STATS from
    // android.permission.PACKAGE_USAGE_STATS.
    put("permission", Manifest.permission.PACKAGE_USAGE_STATS.substringAfterLast('.'))
}
