package easy.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The launcher's feature deep links: a link's host names one of the app's features (the
 * feature_id of its APP_FEATURE screen, as launcher://notes), which it opens; any other link opens
 * the app's own screen that views it (the deep link screen itself aside).
 */
class DeeplinkRegistration : DeeplinkProvider {
    override fun resolve(context: Context, link: Uri): Intent? {
        link.host?.let { FeatureIntents.create(context, it) }?.let { return it }
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(context.packageName)
        val target = context.packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.name != DEEPLINK_ACTIVITY }
            ?: return null
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name)
    }

    companion object {
        private const val DEEPLINK_ACTIVITY = "com.ralvolia.core.deeplink.DeeplinkActivity"
    }
}
