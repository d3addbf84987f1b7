package easy.launcher

import android.app.Activity
import android.net.Uri

object DeepLinkResolver {
    /**
     * The link the screen was opened with, else the deferred install link that attribution stored
     * ("adjust_deeplink"), which the welcome wizard opens when it ends; null when there is neither.
     */
    @JvmStatic
    fun getDeepLink(activity: Activity): Uri? = activity.intent?.data
        ?: EmptySlot.parseUri(activity.workspacePreferences().get("adjust_deeplink", null as String?))
}
