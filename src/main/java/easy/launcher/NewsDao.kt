package easy.launcher

import kotlinx.coroutines.flow.Flow

/**
 * Articles the user followed, read or saw (news_articles) and the sources they blocked
 * (blocked_sources).
 */
interface NewsDao {
    fun followedArticles(): Flow<List<NewsArticle2>>

    suspend fun insert(article: NewsArticle2)

    /**
     * Removes the articles that are neither followed, read nor seen.
     */
    suspend fun deleteUnmarked()

    fun blockedSources(): Flow<List<NewsSource>>

    suspend fun blockSource(source: NewsSource)

    suspend fun unblockSource(sourceId: Int)
}
