/*
 * Declares Retrofit endpoints for loading market offers, their categories and drawer offers, each
 * a suspend call whose body is wrapped in ApiResult.
 */
package easy.launcher

import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.data.api.model.CpaCategory
import retrofit2.http.GET
import retrofit2.http.Query

interface CpaApi {
    /**
     * usePixel=true is fixed in the path, and the four parameters are appended as query values.
     */
    @GET("/api/market?usePixel=true")
    suspend fun fetchMarket(
        @Query("screenName") screenName: String,
        @Query("categoryId") categoryId: Int,
        @Query("startFrom") startFrom: Int,
        @Query("resultId") resultId: String
    ): ApiResult<CpaResponse>


    @GET("/api/categories")
    suspend fun getCategories(): ApiResult<List<CpaCategory>>

    @GET("/api/cpadrawer?usePixel=true")
    suspend fun fetchCpaDrawer(@Query("results") limit: Int): ApiResult<CpaResponse>
}
