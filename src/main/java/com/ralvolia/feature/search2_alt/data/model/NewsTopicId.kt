package com.ralvolia.feature.search2_alt.data.model

/**
 * A news topic by its id, such as "WORLD".
 */
data class NewsTopicId(val id: String)
