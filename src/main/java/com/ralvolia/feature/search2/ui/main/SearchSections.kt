package com.ralvolia.feature.search2.ui.main

import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost

/** A section of the search screen's results. */
sealed interface SearchSection {
    val id: Any
}

/** The sponsored links section; [instance] is the one the section queue holds. */
class SponsoredLinksSection(val links: List<SponsoredLink>) : SearchSection {
    override val id: Any get() = "sponsored_links"

    companion object {
        @JvmField
        val instance = SponsoredLinksSection(emptyList())
    }
}

/** The sponsored posts section; [instance] is the one the section queue holds. */
class SponsoredPostsSection(val posts: List<SponsoredPost>) : SearchSection {
    override val id: Any get() = "sponsored_posts"

    companion object {
        @JvmField
        val instance = SponsoredPostsSection(emptyList())
    }
}

/**
 * The articles of one news category; [id] is the section's title string, [tag] the realtime
 * topic it was fetched by, if any.
 */
data class NewsSection(
    override val id: Any,
    val articles: List<NewsArticle>,
    val tag: String? = null,
) : SearchSection {
    /** The category of the section's first categorised article. */
    val category: NewsCategory
        get() = articles.firstNotNullOfOrNull { it.category } ?: NewsCategory(0, tag?.lowercase() ?: "")
}

/** A section still loading. */
class PlaceholderSection(override val id: Any) : SearchSection
