package easy.launcher

import android.app.Activity
import com.ralvolia.core.ads.nativead.source.NativeAdSource
import com.ralvolia.feature.search2.ads.cache.AdRepository

/**
 * Native ads for the search rows: loads one through [source] while the repository holds fewer
 * than [maxAds], keeps it in [repository] and calls [onAdLoaded] so the rows can show it.
 */
class SearchAdSource(
    activity: Activity,
    val source: NativeAdSource,
    val repository: AdRepository,
    val onAdLoaded: () -> Unit,
    val maxAds: Int,
) {
    init {
        if (repository.ads.size < maxAds && Ads.canShow(activity)) {
            source.load(activity) { ad ->
                repository.add(ad)
                onAdLoaded()
            }
        }
    }

    fun release() {
        source.listener = null
    }
}
