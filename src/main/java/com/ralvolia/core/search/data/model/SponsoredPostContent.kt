package com.ralvolia.core.search.data.model

/**
 * The content of a post opened in the post screen, with the reactions the user may send.
 */
data class SponsoredPostContent(
    val uid: String,
    val title: String,
    val body: String,
    val permalink: String,
    val reactions: List<SponsoredPostReaction>?,
)
