package easy.launcher

import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The sponsored-content web API (Retrofit); every answer comes wrapped in a data envelope.
 */
interface SponsoredApi {

    @GET("posts")
    suspend fun fetchPosts(
        @Query("q") query: String,
        @Query("result_id") resultId: String?,
        @Query("start") start: Int,
    ): SponsoredApiResponse<SponsoredPostsResponse>

    @GET("posts/{uid}")
    suspend fun fetchPost(@Path("uid") uid: String): SponsoredApiResponse<SponsoredPostContent>

    @GET("links")
    suspend fun fetchLinks(): SponsoredApiResponse<List<SponsoredLink>>

    @GET("suggest")
    suspend fun fetchCompletions(@Query("q") query: String): SponsoredApiResponse<List<String>>

    @POST
    suspend fun postReaction(@Url url: String): SponsoredApiResponse<Any>
}

/** The envelope of the sponsored API's answers; data is null when the server sent none. */
data class SponsoredApiResponse<T>(val data: T?)
