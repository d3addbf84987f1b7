/*
 * Sends attribution events to Adjust, each identified by a token read from string resources. The
 * trigger methods pass that token along with a name used only in the debug log. All tokens are
 * read once, when the tracker is built.
 */
package easy.launcher

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import timber.log.Timber

/** The search screen's attribution events: searches submitted, voice searches, trending topics, quick links. */
class SearchEventTracker(context: Context) {

    @JvmField
    val events = Events(context)

    fun track(token: String, name: String) {
        Timber.d("track: $name")
        Adjust.trackEvent(AdjustEvent(token))
    }

    fun trackSearchSubmit() = track(events.searchSubmit, "searchSubmit")

    fun trackTrendingTopicSearch() = track(events.trendingTopicSearch, "trendingTopicSearch")

    fun trackHotSitesClick() = track(events.hotSitesClick, "hotSitesClick")

    /** The events' tokens. */
    class Events(context: Context) {
        // These are read in the constructor, so the context's resources must be usable when Events
        // is created.
        val searchSubmit: String = context.getString(R.string.adjust_event_search_submit)
        val voiceSearch: String = context.getString(R.string.adjust_event_voice_search)
        val trendingTopicSearch: String = context.getString(R.string.adjust_event_trending_topic_search)
        val hotSitesClick: String = context.getString(R.string.adjust_event_hot_sites_click)
    }
}
