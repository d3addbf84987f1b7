/*
 * Retrofit declarations of the news endpoints; each suspend call returns its decoded answer
 * wrapped in ApiResult, and the ids from the list calls feed the per-id calls.
 */
package com.ralvolia.api.news

import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import easy.launcher.ApiResult
import easy.launcher.NewsSource
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The news API (paths relative to .../api/v1/news/). Pages start at 1.
 */
interface NewsApis {
    @GET("categories")
    suspend fun getCategories(): ApiResult<List<NewsCategory>>

    /**
     * For example, id 3 with limit 20 and page 1 requests categories/3/articles?limit=20&page=1.
     */
    @GET("categories/{id}/articles")
    suspend fun getCategoryArticles(
        @Path("id") categoryId: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): ApiResult<List<NewsArticle>>

    @GET("sources")
    suspend fun getSources(@Query("region") region: String, @Query("page") page: Int): ApiResult<List<NewsSource>>

    @GET("sources/{id}")
    suspend fun getSource(@Path("id") sourceId: Int): ApiResult<NewsSource>

    @GET("sources/{id}/articles")
    suspend fun getSourceArticles(@Path("id") sourceId: Int, @Query("page") page: Int): ApiResult<List<NewsArticle>>

    /**
     * Retrofit URL-encodes query, so spaces and ampersands reach the server as plain text.
     */
    @GET("search")
    suspend fun search(@Query("q") query: String): ApiResult<List<NewsArticle>>
}
