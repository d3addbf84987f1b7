package easy.launcher.workspace.viewmodel

import com.ralvolia.core.ads.appopen.AppOpenAd
import easy.launcher.Launcher
import java.util.WeakHashMap

/** The app-open ad a launcher keeps for its quick-settings tiles, and when it was loaded. */
class AdsCache {
    var appOpenAd: AppOpenAd? = null
    var loadTime = 0L

    /** Lets go of the kept ad. */
    fun release() {
        appOpenAd?.destroy()
        appOpenAd = null
        loadTime = 0L
    }

    companion object {
        private val caches = WeakHashMap<Launcher, AdsCache>()

        /** The launcher's cache; without a launcher, a cache of its own. */
        @JvmStatic
        fun get(launcher: Launcher?): AdsCache =
            if (launcher == null) AdsCache() else synchronized(caches) { caches.getOrPut(launcher) { AdsCache() } }
    }
}
