package easy.launcher

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** Today's trending searches of a country, as an RSS feed. */
interface TrendsApi {
    @GET("trending/rss")
    suspend fun dailyTrends(@Query("geo") geo: String): ResponseBody
}
