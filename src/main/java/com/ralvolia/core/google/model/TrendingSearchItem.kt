package com.ralvolia.core.google.model

/**
 * A trending search topic.
 */
data class TrendingSearchItem(val title: String)
