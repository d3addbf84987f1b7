/*
 * Handles push notifications on the web_article topic for BasePushHandler. Parsed notifications go
 * to the AdsManager instance together with WebArticlePushCallback. Item category and id come from
 * a uri's path segments, and the handler supplies its own analytics event names for received and
 * failed pushes.
 */
package easy.launcher.search

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.Keep
import com.ralvolia.core.ads.activity.AdsManager
import easy.launcher.BasePushHandler
import easy.launcher.WebArticlePushCallback

@Keep
@Suppress("RedundantVisibilityModifier")
public class WebArticlePushHandler : BasePushHandler() {

    public override val topic: String = TOPIC_ID

    override fun onNotificationParsed(
        context: Context,
        resolveInfo: ResolveInfo?,
        notificationParams: Map<String, String>,
    ) {
        AdsManager.getInstance()
            .handlePushNotification(context, resolveInfo, notificationParams, WebArticlePushCallback)
    }

    /**
     * For the path /a/news/42, pathSegments is [a, news, 42], giving category news and id 42. A
     * null uri or a short path yields null.
     */
    override fun getItemCategoryFromUri(uri: Uri?): String? =
        uri?.pathSegments?.getOrNull(1)

    override fun getItemIdFromUri(uri: Uri?): String? =
        uri?.pathSegments?.getOrNull(2)

    override val failureEvent: String
        get() = "web_push_failure"

    override val receivedEvent: String
        get() = "web_push_received"

    companion object {
        private const val TOPIC_ID = "web_article"
    }
}
