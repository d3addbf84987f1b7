package com.ralvolia.core.search.data.model

/**
 * One page of sponsored posts. resultId and endResult let the next request continue after it.
 */
data class SponsoredPostsResponse(
    val resultId: String?,
    val endResult: Int,
    val articles: List<SponsoredPost>,
)
