package com.ralvolia.core.search.data.model

/**
 * A reaction the user can send about a post; url is where it is posted.
 */
data class SponsoredPostReaction(
    val type: Type,
    val url: String,
) {
    enum class Type { INTERESTED, NOT_INTERESTED }
}
