/*
 * Handles two kinds of activity results for location permissions on behalf of a LocationHelper,
 * chosen by kind at construction. Kind 0 reads the foreground permission map, records analytics
 * and either starts location requests, logs a denial or opens the app's settings page. Any other
 * kind reads a single boolean for background location and logs a granted or denied event.
 */
package easy.launcher

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class LocationPermissionCallback(
    val host: LocationHelper,
    // 0 handles the location permissions result, anything else the background location result
    val kind: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                Timber.d("requestLocations: $result")
                // Kind 0 expects the multiple-permissions result map; a missing key counts as not
                // granted because of the == true checks.
                val granted = result as Map<String, Boolean>
                val coarse = granted[ACCESS_COARSE_LOCATION] == true
                val fine = granted[ACCESS_FINE_LOCATION] == true
                // Continues when coarse or fine is granted or at least 300 ms passed
                // since the last request; otherwise opens the app settings.
                if (coarse || fine || System.currentTimeMillis() - host.lastPermissionRequestAt >= 300L) {
                    val context = host.context
                    val analytics = AnalyticsLogger.getAnalytics()
                    // Set to true when any entry in the map was granted, so it can differ from the
                    // coarse or fine checks below.
                    analytics.setUserProperty("location_enabled", granted.any { it.value }.toString())
                    // Falls back to defaultStartFrom when the helper has no start point.
                    val startFrom = host.startFrom ?: defaultStartFrom(context)
                    // Both denied reaches here only after 300 ms: denied 2000 ms after the request
                    // logs location_permission_denied, while denied 120 ms after it went to the
                    // settings branch.
                    if (!coarse && !fine) {
                        analytics.logEvent("location_permission_denied", mapOf("start_from" to startFrom))
                    } else {
                        analytics.logEvent("location_permission_granted", mapOf("start_from" to startFrom))
                        // Location requests start only after a grant is logged.
                        host.locationRequest()
                    }
                } else {
                    // start app details
                    try {
                        // Opens the system details page for this package so the user can change
                        // permissions there.
                        host.context.startActivity(
                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", host.context.packageName)
                        )
                    } catch (t: Throwable) {
                        // Any failure to start the settings screen shows a toast instead of
                        // propagating.
                        PermissionChecker.showToast(host.context, R.string.toast_activity_not_found)
                    }
                }
            }
            else -> {
                // Other kinds expect the single-permission result, a plain Boolean.
                val granted = result as Boolean
                Timber.d("backgroundLocationRequest: $granted")
                val analytics = AnalyticsLogger.getAnalytics()
                val event = if (granted) "permission_granted" else "permission_denied"
                val analyticsParams = AnalyticsParamsFactory.createParams(analytics)
                // The permission name is reduced to the part after the last dot, giving
                // ACCESS_BACKGROUND_LOCATION.
                analyticsParams["permission"] = ACCESS_BACKGROUND_LOCATION.substringAfterLast(".")
                analytics.logEvent(event, analyticsParams)
            }
        }
    }
}
