package easy.launcher

import android.app.Activity

/** Where an ad would show: the screen's name. */
data class AdPlacement(val screenName: String) {
    companion object {
        @JvmStatic
        fun of(activity: Activity): AdPlacement = AdPlacement(ActivityNavigator.getScreenName(activity))
    }
}
