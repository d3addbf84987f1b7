package easy.launcher

import android.app.Activity
import android.net.Uri

object DeepLinkResolver {
    /** The link the screen was opened with, if any. */
    @JvmStatic
    fun getDeepLink(activity: Activity): Uri? = activity.intent?.data
}
