package easy.launcher

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** Search suggestions as you type: a JSON array of the query and its suggestions. */
interface SuggestApi {
    @GET("complete/search")
    suspend fun suggest(@Query("q") query: String, @Query("client") client: String = "firefox"): ResponseBody
}
