package com.ralvolia.feature.search2.ui.main

import com.ralvolia.core.google.model.TrendingSearchItem
import easy.launcher.SuggestItem

/**
 * Suggestion text is the trending item's title; equality compares the whole topic.
 */
data class `SuggestItem$Topic`(
    val topic: TrendingSearchItem
) : SuggestItem(topic.title) {

    override fun toString(): String = "Topic(topic=$topic)"
}
