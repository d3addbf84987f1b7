package easy.launcher.welcome

import android.content.Context
import com.ralvolia.core.analytics.Analytics
import easy.launcher.AnalyticsService
import timber.log.Timber

/** True when the user's "premium" analytics property is "true"; nothing sets it while billing answers unpaid. */
internal fun Analytics.isPremium(context: Context): Boolean =
    getUserProperty("premium", null).toBoolean()

/** A breadcrumb line for the analytics service's log. */
internal fun AnalyticsService.log(message: String) {
    Timber.tag(name).i(message)
}
