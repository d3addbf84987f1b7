package com.ralvolia.api.news.model

/**
 * A news category as the news API lists it; name is its slug, such as "top-stories".
 */
data class NewsCategory(val id: Int, val name: String)
