package easy.launcher

import android.content.Context
import com.ralvolia.core.analytics.Analytics

/** Whether ads may be shown: not to premium users. */
object Ads {
    @JvmStatic
    fun canShow(context: Context): Boolean =
        Analytics.sharedInstance.value.getUserProperty("premium", null) != "true"
}
