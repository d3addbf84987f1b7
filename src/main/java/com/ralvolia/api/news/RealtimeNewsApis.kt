/*
 * Retrofit declarations of the realtime news endpoints; all three return a RealtimeNewsResponse
 * inside ApiResult.
 */
package com.ralvolia.api.news

import com.ralvolia.api.news.model.RealtimeNewsResponse
import easy.launcher.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The realtime news API (paths relative to .../api/v1/realtime/).
 */
interface RealtimeNewsApis {
    @GET("local")
    suspend fun getLocal(@Query("q") query: String): ApiResult<RealtimeNewsResponse>

    @GET("top-stories")
    suspend fun getTopStories(): ApiResult<RealtimeNewsResponse>

    /**
     * topic fills a single path segment that Retrofit encodes, so a slash inside it adds no
     * segment.
     */
    @GET("topics/{topic}")
    suspend fun getTopic(@Path("topic") topic: String): ApiResult<RealtimeNewsResponse>
}
