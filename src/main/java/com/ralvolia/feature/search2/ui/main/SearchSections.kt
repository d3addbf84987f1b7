package com.ralvolia.feature.search2.ui.main

import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost
import easy.launcher.CategoryEntry
import easy.launcher.SponsoredRepository
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/** A section of the search screen's results. */
sealed interface SearchSection {
    val id: Any
}

/**
 * The sponsored links section; [instance] is the one the section queue holds, [load] the section
 * with the quick links.
 */
class SponsoredLinksSection(val links: List<SponsoredLink>) : SearchSection {
    override val id: Any get() = "sponsored_links"

    companion object {
        @JvmField
        val instance = SponsoredLinksSection(emptyList())

        /** A failed fetch gives the empty section. */
        suspend fun load(): SponsoredLinksSection =
            SponsoredLinksSection(sponsored { getLinks() }.orEmpty())
    }
}

/**
 * The sponsored posts section; [instance] is the one the section queue holds, [load] the section
 * with the first page of the posts the sponsored posts screen lists.
 */
class SponsoredPostsSection(val posts: List<SponsoredPost>) : SearchSection {
    override val id: Any get() = "sponsored_posts"

    companion object {
        @JvmField
        val instance = SponsoredPostsSection(emptyList())

        /** A failed fetch gives the empty section. */
        suspend fun load(): SponsoredPostsSection =
            SponsoredPostsSection(sponsored { searchPosts("spoco", null, 1).data?.articles }.orEmpty())
    }
}

private suspend fun <T> sponsored(fetch: suspend SponsoredRepository.() -> T): T? =
    runCatching { KoinJavaComponent.get<SponsoredRepository>(SponsoredRepository::class.java).fetch() }
        .onFailure { Timber.e(it, "sponsored section not loaded") }
        .getOrNull()

/**
 * The articles of one news category; [id] is the section's title string, [tag] the realtime
 * topic it was fetched by, if any, [entryCategory] the category of the entry it was loaded for.
 */
data class NewsSection(
    override val id: Any,
    val articles: List<NewsArticle>,
    val tag: String? = null,
    val entryCategory: NewsCategory? = null,
) : SearchSection {
    /** The entry's category, else that of the section's first categorised article. */
    val category: NewsCategory
        get() = entryCategory ?: articles.firstNotNullOfOrNull { it.category } ?: NewsCategory(0, tag?.lowercase() ?: "")
}

/** A news section keeps the category of the entry [key] it was loaded for. */
fun Any?.loadedFor(key: Any?): Any? =
    if (this is NewsSection && key is CategoryEntry) copy(entryCategory = key.category) else this

/** A section still loading. */
class PlaceholderSection(override val id: Any) : SearchSection
