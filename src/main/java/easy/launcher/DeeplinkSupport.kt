package easy.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.koin.android.ext.android.getKoin

/** Finds the screen a deep link opens, asking each registered [DeeplinkProvider] in turn. */
class DeeplinkSupport(private val activity: Activity) {

    fun targetIntent(link: Uri): Intent? =
        activity.getKoin().getAll<DeeplinkProvider>().firstNotNullOfOrNull { it.resolve(activity, link) }

    companion object {
        @JvmStatic
        fun from(activity: Activity): DeeplinkSupport = DeeplinkSupport(activity)
    }
}
