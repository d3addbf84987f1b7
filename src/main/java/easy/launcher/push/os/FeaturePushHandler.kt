/*
 * Handles pushes on the "feature" topic: it supplies the topic and analytics event names to
 * BasePushHandler, pulls an item category and id out of a URI, and hands each parsed notification
 * to the ads manager's push handler with PushConstants.DEFAULT.
 */
package easy.launcher.push.os

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri

import androidx.annotation.Keep

import com.ralvolia.core.ads.activity.AdsManager

import easy.launcher.BasePushHandler
import easy.launcher.PushConstants

@Keep
class FeaturePushHandler : BasePushHandler() {
    companion object {
        const val TOPIC_ID = "feature"
    }

    override val failureEvent: String
        get() = "feature_push_failure"

    override val receivedEvent: String
        get() = "feature_push_received"

    override val topic: String = TOPIC_ID

    override fun onNotificationParsed(
        context: Context,
        resolveInfo: ResolveInfo?,
        notificationParams: Map<String, String>
    ) {

        AdsManager.instance.pushHandler()
            .handlePush(context, resolveInfo, notificationParams, PushConstants.DEFAULT)
    }

    /**
     * A null uri, or one with no host, yields null.
     */
    override fun getItemCategoryFromUri(uri: Uri?): String? {
        // The host is used as the category
        return uri?.host
    }

    override fun getItemIdFromUri(uri: Uri?): String? {
        // The second path segment is used as the id
        return uri?.pathSegments?.getOrNull(1)
    }
}
