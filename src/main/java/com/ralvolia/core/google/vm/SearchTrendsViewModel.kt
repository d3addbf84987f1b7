package com.ralvolia.core.google.vm

import com.ralvolia.core.google.model.TrendingSearchItem
import easy.launcher.SuggestApi
import easy.launcher.TrendsApi
import org.json.JSONArray
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.StringReader

/** Suggestions for a query and today's trending searches. */
class SearchTrendsViewModel(
    private val suggestApi: SuggestApi,
    private val trendsApi: TrendsApi,
) : GoogleViewModel() {

    /** The suggestions for [query]: the second element of the answer's array. */
    suspend fun suggestions(query: String): List<String> {
        val answer = JSONArray(suggestApi.suggest(query).string())
        val list = answer.optJSONArray(1) ?: return emptyList()
        return (0 until list.length()).map { list.getString(it) }
    }

    /** The titles of the feed's items for country [geo]. */
    suspend fun trendingSearches(geo: String): List<TrendingSearchItem> =
        parseTrendingSearches(trendsApi.dailyTrends(geo).string())
}

/** The titles of the items of a trends RSS feed. */
fun parseTrendingSearches(feed: String): List<TrendingSearchItem> {
    val parser = XmlPullParserFactory.newInstance().newPullParser()
    parser.setInput(StringReader(feed))
    val items = mutableListOf<TrendingSearchItem>()
    var inItem = false
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG) {
            when (parser.name) {
                "item" -> inItem = true
                "title" -> if (inItem) items += TrendingSearchItem(parser.nextText())
            }
        } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "item") {
            inItem = false
        }
    }
    return items
}
