/*
 * Fetches news from the API and merges it with the local state kept by the DAO. Every call ends as
 * a ResultState. load turns a failed response, a null body or a thrown exception into an error.
 * articles also drops articles from blocked sources and marks followed ones before converting each
 * to NewsArticle2. Follow, read and block changes are written straight to the DAO.
 */
package easy.launcher.news.data

import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import easy.launcher.ApiResult
import easy.launcher.ErrorState
import easy.launcher.NewsArticle2
import easy.launcher.NewsCategoryEntity
import easy.launcher.NewsDao
import easy.launcher.NewsSource
import easy.launcher.ResultFactory
import easy.launcher.ResultState
import easy.launcher.SuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The news API joined with what the user keeps on the device: articles from blocked sources are
 * left out, followed articles are saved in news.db.
 */
class NewsRepository(private val api: NewsApis, private val dao: NewsDao) {

    suspend fun categories(): ResultState<List<NewsCategory>> = load { api.getCategories() }

    /**
     * One page (from 1) of a category's articles.
     */
    suspend fun categoryArticles(categoryId: Int, page: Int): ResultState<List<NewsArticle2>> =
        articles { api.getCategoryArticles(categoryId, PAGE_SIZE, page) }

    suspend fun sources(region: String, page: Int): ResultState<List<NewsSource>> = load { api.getSources(region, page) }

    suspend fun source(sourceId: Int): ResultState<NewsSource> = load { api.getSource(sourceId) }

    suspend fun sourceArticles(sourceId: Int, page: Int): ResultState<List<NewsArticle2>> =
        articles { api.getSourceArticles(sourceId, page) }

    suspend fun search(query: String): ResultState<List<NewsArticle2>> = articles { api.search(query) }

    fun followedArticles(): Flow<List<NewsArticle2>> = dao.followedArticles()

    /**
     * Writes the whole article row, so its read and seen flags become whatever this object holds.
     */
    suspend fun setFollowed(article: NewsArticle2, followed: Boolean) {
        dao.insert(article.copy(followed = followed))
    }

    suspend fun markRead(article: NewsArticle2) {
        dao.insert(article.copy(read = true))
    }

    fun blockedSources(): Flow<List<NewsSource>> = dao.blockedSources()

    suspend fun blockSource(source: NewsSource) = dao.blockSource(source)

    suspend fun unblockSource(source: NewsSource) = dao.unblockSource(source.id)

    private suspend fun articles(call: suspend () -> ApiResult<List<NewsArticle>>): ResultState<List<NewsArticle2>> {
        // Both sets are a single snapshot taken before the request, so blocking or following
        // during the call does not change this result.
        val blocked = dao.blockedSources().first().map { it.id }.toSet()
        val followed = dao.followedArticles().first().map { it.id }.toSet()
        // An article with no source is kept, because a null source id is never in the blocked set.
        // Each kept article is marked followed if its id is already saved. Any state other than
        // success or error becomes an error.
        return when (val state = load(call)) {
            is SuccessState -> SuccessState(
                state.data.filter { it.source?.id !in blocked }.map { toEntity(it, it.id in followed) },
            )
            is ErrorState -> ErrorState(null, state.error)
            else -> ResultFactory.error(IllegalStateException("loading"))
        }
    }

    private suspend fun <T> load(call: suspend () -> ApiResult<T>): ResultState<T> = try {
        // The call's result splits into the body and the response. A success code with a null body
        // still counts as an error and carries the response message.
        val (data, response) = call()
        if (response.isSuccessful && data != null) SuccessState(data) else ResultFactory.error(RuntimeException(response.message))
    } catch (e: Exception) {
        ResultFactory.error(e)
    }

    companion object {
        /**
         * The page size is sent only with category article requests.
         */
        const val PAGE_SIZE = 25

        fun toEntity(article: NewsArticle, followed: Boolean = false) = NewsArticle2(
            article.id, article.title, article.summary, article.pageUrl, article.imageUrl, article.publisher,
            article.publisherUrl, article.publishDate, article.category?.let { NewsCategoryEntity(it.id, it.name) },
            article.source, followed, read = false, seen = false,
        )
    }
}
