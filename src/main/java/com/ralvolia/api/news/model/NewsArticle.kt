package com.ralvolia.api.news.model

import easy.launcher.NewsSource

/**
 * An article as the news APIs send it. publishDate is in milliseconds.
 */
data class NewsArticle(
    val id: Int,
    val title: String,
    val summary: String? = null,
    val pageUrl: String,
    val imageUrl: String? = null,
    val publisher: String? = null,
    val publisherUrl: String? = null,
    val publishDate: Long = 0L,
    val category: NewsCategory? = null,
    val source: NewsSource? = null,
)
