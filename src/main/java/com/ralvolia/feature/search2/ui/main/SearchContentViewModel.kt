/*
 * Builds a search screen's list of sections one at a time, in the order of a fixed map from
 * section keys to title string resources. Each loadNextSection call launches a coroutine that
 * takes the next key and fetches its content: sponsored posts or links, or news articles from one
 * of two news APIs. The result replaces the first section whose id is InitialSection.ID.UNKNOWN in
 * sectionsState. sectionKeys is mutable state shared by these coroutines, and a false return tells
 * the caller that no keys remain.
 */
package com.ralvolia.feature.search2.ui.main

import androidx.lifecycle.map
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import easy.launcher.CategoryEntry
import easy.launcher.InitialSection
import easy.launcher.LambdaGroup
import easy.launcher.LocationProvider
import easy.launcher.R
import easy.launcher.SearchSettings
import easy.launcher.SectionsState
import easy.launcher.SponsoredLinksSection
import easy.launcher.SponsoredPostsSection
import easy.launcher.ViewModelBase
import easy.launcher.ViewModelScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class SearchContentViewModel(
    val settings: SearchSettings,
    val locationProvider: LocationProvider,
    val newsApis: NewsApis,
    val realtimeNewsApis: RealtimeNewsApis
) : ViewModelBase() {

    /**
     * Starts with only InitialSection.default and is updated in place as each section finishes
     * loading.
     */
    val sectionsState = SectionsState(listOf(InitialSection.default))

    val sectionsLiveData = sectionsState.map(LambdaGroup(19))

    /**
     * Insertion order of mapOf sets the load order. Keys are typed Any because the sponsored
     * singletons and CategoryEntry values share one map. The LOCAL and HEADLINES tags take their
     * own fetch paths, and every other entry, including those with a null tag, is fetched by
     * category.
     */
    val sectionsByCategory = mapOf<Any, Int>(
        SponsoredLinksSection.instance to R.string.feature_search2_section_sponsored_links_title,
        SponsoredPostsSection.instance to R.string.feature_search2_section_sponsored_posts_title,
        CategoryEntry(NewsCategory(0, "local"), "LOCAL") to R.string.feature_search2_section_local_news_title,
        CategoryEntry(NewsCategory(1, "top-stories"), "HEADLINES") to R.string.feature_search2_section_top_stories_title,
        CategoryEntry(NewsCategory(2, "world"), "WORLD") to R.string.feature_search2_section_world_news_title,
        CategoryEntry(NewsCategory(3, "national"), "NATION") to R.string.feature_search2_section_national_news_title,
        CategoryEntry(NewsCategory(4, "politics"), null) to R.string.feature_search2_section_political_news_title,
        CategoryEntry(NewsCategory(7, "entertainment"), "ENTERTAINMENT") to R.string.feature_search2_section_entertainment_news_title,
        CategoryEntry(NewsCategory(12, "sports"), "SPORTS") to R.string.feature_search2_section_sports_news_title,
        CategoryEntry(NewsCategory(5, "technology"), "TECHNOLOGY") to R.string.feature_search2_section_technology_news_title,
        CategoryEntry(NewsCategory(11, "science"), "SCIENCE") to R.string.feature_search2_section_science_news_title,
        CategoryEntry(NewsCategory(6, "health"), "HEALTH") to R.string.feature_search2_section_health_news_title,
        CategoryEntry(NewsCategory(8, "travel"), null) to R.string.feature_search2_section_travel_news_title
    )
    /**
     * Consumed from the front, one key per load: with 13 keys, the first 13 calls to
     * loadNextSection return true and the 14th returns false.
     */
    val sectionKeys = sectionsByCategory.keys.toMutableList()

    /**
     * True means a load was launched, not that it produced content. The key is removed inside the
     * coroutine, so two quick calls can both return true while one key is left.
     */
    fun loadNextSection(): Boolean {
        if (sectionKeys.isNotEmpty()) {
            ViewModelScopes.scopeOf(this).launch {
                loadNextSectionInternal()
            }
            return true
        }

        return false
    }

    private suspend fun loadNextSectionInternal() {
        supervisorScope {
            // Covers the race above: a coroutine that finds the list already emptied does nothing.
            val key = sectionKeys.removeFirstOrNull() ?: return@supervisorScope
            // The non-null assertion holds because every key was copied from this map.
            val sectionId = sectionsByCategory[key]!!

            // Started for every key but awaited only in the LOCAL branch. supervisorScope still
            // waits for it, so each section's load also waits for this location lookup.
            val localSection = async {
                // Yields null when initLevel is below 2, when location permission is missing, or
                // when there is no location or tag. It also yields null when the local fetch
                // returns nothing.
                if (settings.initLevel >= 2) {
                    if (locationProvider.hasPermission(realContext)) {
                        val location = locationProvider.getCurrentLocationOrNull()
                        val locationTag = location?.let { locationProvider.getLocationTag(realContext, it) }

                        locationTag?.let { fetchLocal(realtimeNewsApis, it)?.let {
                            NewsSection(
                                id = sectionId,
                                articles = it
                            )
                        } }
                    } else null
                } else null
            }

            val section = async {
                when (key) {
                    // Sponsored sections are fetched from the sponsored repository.
                    SponsoredPostsSection.instance -> SponsoredPostsSection.load()
                    SponsoredLinksSection.instance -> SponsoredLinksSection.load()
                    is CategoryEntry -> {
                        // without local news, fall back to the topic only when launcher is the default
                        if (key.tag == "LOCAL") {
                            val defaultLauncher = isDefaultLauncher().value.value
                            // Local results win. Without them, the LOCAL topic is fetched only
                            // when the launcher is the default; otherwise the section is null.
                            localSection.await() ?: if (!defaultLauncher) null else {
                                fetchTopic(realtimeNewsApis, key.tag!!)?.let { NewsSection(
                                    id = sectionId,
                                    articles = it,
                                    tag = key.tag
                                ) }
                            }
                        } else if (key.tag == "HEADLINES") {
                            fetchTopStories(realtimeNewsApis)?.let { NewsSection(
                                id = sectionId,
                                articles = it,
                                tag = key.tag
                            ) }
                        } else fetchCategory(newsApis, key)?.let { NewsSection(
                            id = sectionId,
                            articles = it
                        ) }
                    }
                    else -> null
                }
            }

            // replace section
            val currentState = sectionsState.value ?: return@supervisorScope

            // Runs only after the section fetch completes. first throws NoSuchElementException if
            // no section with an UNKNOWN id remains.
            sectionsState.value = currentState.replace(
                old = currentState.sections.first { it.id == InitialSection.ID.UNKNOWN },
                new = section.await().loadedFor(key)
            )
        }
    }

    /**
     * Empty article lists become null, so an empty response is handled the same as a missing one.
     * The three fetchers below follow the same pattern.
     */
    suspend fun fetchCategory(newsApis: NewsApis, entry: CategoryEntry): List<NewsArticle>? {
        return newsApis.getCategoryArticles(entry.categoryId, 5, 1).data?.takeIf { it.isNotEmpty() }
    }

    suspend fun fetchLocal(realtimeNewsApis: RealtimeNewsApis, query: String): List<NewsArticle>? {
        return realtimeNewsApis.getLocal(query).data?.articles?.takeIf { it.isNotEmpty() }
    }

    suspend fun fetchTopStories(realtimeNewsApis: RealtimeNewsApis): List<NewsArticle>? {
        return realtimeNewsApis.getTopStories().data?.articles?.takeIf { it.isNotEmpty() }
    }

    suspend fun fetchTopic(realtimeNewsApis: RealtimeNewsApis, topic: String): List<NewsArticle>? {
        return realtimeNewsApis.getTopic(topic).data?.articles?.takeIf { it.isNotEmpty() }
    }
}
