/*
 * Exercises LinkSource, TopicSource, AutocompleteSource and UserExperienceSource through their
 * suggest(query, taken, limit) calls. A fixed SponsoredRepository makes each expected list follow
 * from the canned data alone. The sponsored sources read the repository's links, topics and
 * completions, while UserExperienceSource is built from the application.
 */
package com.ralvolia.feature.search2.suggest

import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2.ui.main.SuggestItem
import easy.launcher.SponsoredApiResponse
import easy.launcher.SponsoredRepository
import easy.launcher.UserExperienceSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The providers' rules: a word of the text starts with the query, taken texts are skipped, at most
 * limit items, and a null topic query takes every topic.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestSourcesTest {

    /**
     * Canned answers: three links, two of which start with K; two topics; and completions that
     * repeat "$query a", so the taken filter has a duplicate to remove.
     */
    private val repository = object : SponsoredRepository {
        override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
            SponsoredApiResponse<SponsoredPostsResponse>(null)
        override suspend fun getPostContent(uid: String) = null
        override suspend fun getLinks() = listOf(SponsoredLink("Kayak", "k"), SponsoredLink("Kohl's", "h"), SponsoredLink("Amazon", "a"))
        override suspend fun getTopics() = listOf(TrendingSearchItem("World cup"), TrendingSearchItem("Kings game"))
        override suspend fun getCompletions(query: String) = listOf("$query a", "$query b", "$query a", "$query c")
        override suspend fun submitReaction(reaction: SponsoredPostReaction) = Unit
    }

    @Test
    fun providersMatchWordsSkipTakenTextsAndKeepTheirLimits() = runBlocking {
        // Kohl's is dropped because "kohl's" is taken, so the taken check ignores case. Amazon is
        // dropped because it does not start with k.
        assertEquals(listOf("Kayak"), LinkSource(repository).suggest("k", listOf("kohl's"), 5).map { it.text })
        // Two links match "K", but the limit of 1 keeps only the first, Kayak.
        assertEquals(listOf("Kayak"), LinkSource(repository).suggest("K", emptyList(), 1).map { it.text })
        // "gam" matches the second word of "Kings game", not the start of the text.
        assertEquals(listOf("Kings game"), TopicSource(repository).suggest("gam", emptyList(), 3).map { it.text })
        // A null query with no limit returns every topic the repository has, here both.
        assertEquals(2, TopicSource(repository).suggest(null, emptyList(), Int.MAX_VALUE).size)
        // Both copies of "q a" are skipped, which leaves "q b" and "q c" in the repository's
        // order.
        assertEquals(listOf("q b", "q c"), AutocompleteSource(repository).suggest("q", listOf("q a"), 5).map { it.text })
        assertEquals(listOf("q a"), AutocompleteSource(repository).suggest("q", emptyList(), 1).map { it.text })

        val fixed = UserExperienceSource(RuntimeEnvironment.getApplication())
        assertEquals(listOf(SuggestItem.UserExperience.UninstallApplication), fixed.suggest("unins", emptyList(), 1))
        assertEquals(listOf(SuggestItem.UserExperience.WordJumbleSuggest), fixed.suggest("jum", emptyList(), 1))
        // With "word_jumble" among the taken texts, the word jumble entry is no longer offered,
        // even though "jum" still matches it.
        assertEquals(emptyList<SuggestItem>(), fixed.suggest("jum", listOf("word_jumble"), 1))
    }
}
