package com.ralvolia.api.news.model

/**
 * The realtime API's answer: the articles for a location, a topic or the top stories.
 */
data class RealtimeNewsResponse(val articles: List<NewsArticle>?)
