package easy.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.compat.PackageManagerCompat
import timber.log.Timber

/**
 * A handler of the Braze pushes of one topic, named in the application meta-data with the value
 * "<package>.push_handler". It shows the push itself instead of Braze's default notification.
 */
abstract class BasePushHandler {
    abstract val topic: String

    /** Logged when the push could not be handled. */
    abstract val failureEvent: String

    /** Logged when the push was handed on. */
    abstract val receivedEvent: String

    /** Shows the push; resolveInfo is the app's activity for its uri, or null when none answers. */
    abstract fun onNotificationParsed(context: Context, resolveInfo: ResolveInfo?, notificationParams: Map<String, String>)

    abstract fun getItemCategoryFromUri(uri: Uri?): String?

    abstract fun getItemIdFromUri(uri: Uri?): String?

    /**
     * Parses the push (its uri's category and id, cid and sent time) and hands it to
     * [onNotificationParsed]. True when it was handed on, so the default notification is not
     * shown; false when that failed.
     */
    fun shouldPreventDefaultNotification(context: Context, sentTime: Long, cid: String?, uri: String): Boolean {
        val parsed = Uri.parse(uri)
        val params = LinkedHashMap<String, String>()
        params["topic"] = topic
        params["uri"] = uri
        params["sent_time"] = sentTime.toString()
        cid?.let { params["cid"] = it }
        getItemCategoryFromUri(parsed)?.let { params["category"] = it }
        getItemIdFromUri(parsed)?.let { params["id"] = it }
        val view = Intent(Intent.ACTION_VIEW, parsed).setPackage(context.packageName)
        val resolveInfo = PackageManagerCompat.resolveActivity(context.packageManager, view, 0)
        return runCatching {
            onNotificationParsed(context, resolveInfo, params)
            Analytics.logger.trackEvent(receivedEvent, params)
        }.onFailure {
            Timber.e(it, "shouldPreventDefaultNotification: $topic")
            Analytics.logger.trackEvent(failureEvent, params + ("error" to it.toString()))
        }.isSuccess
    }
}
