package easy.launcher

import android.content.Context
import com.ralvolia.core.google.model.TrendingSearchItem
import com.ralvolia.core.google.work.TrendingSearchesWorker
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse

/**
 * Sponsored content of the search screens: posts, quick links, trending topics and completions.
 */
interface SponsoredRepository {

    /** One page of posts for query, starting at start (1 for the first page). */
    suspend fun searchPosts(query: String, resultId: String?, start: Int): SponsoredApiResponse<SponsoredPostsResponse>

    /** The content of one post, with its reactions; null when the server has none. */
    suspend fun getPostContent(uid: String): SponsoredPostContent?

    suspend fun getLinks(): List<SponsoredLink>

    /** Today's trending searches, as TrendingSearchesWorker last stored them. */
    suspend fun getTopics(): List<TrendingSearchItem>

    suspend fun getCompletions(query: String): List<String>

    suspend fun submitReaction(reaction: SponsoredPostReaction)
}

class SponsoredRepositoryImpl(val sponsoredApi: SponsoredApi, private val context: Context) : SponsoredRepository {

    override suspend fun searchPosts(query: String, resultId: String?, start: Int) =
        sponsoredApi.fetchPosts(query, resultId, start)

    override suspend fun getPostContent(uid: String): SponsoredPostContent? = sponsoredApi.fetchPost(uid).data

    override suspend fun getLinks(): List<SponsoredLink> = sponsoredApi.fetchLinks().data.orEmpty()

    override suspend fun getTopics(): List<TrendingSearchItem> = TrendingSearchesWorker.stored(context)

    override suspend fun getCompletions(query: String): List<String> =
        sponsoredApi.fetchCompletions(query).data.orEmpty()

    override suspend fun submitReaction(reaction: SponsoredPostReaction) {
        sponsoredApi.postReaction(reaction.url)
    }
}
