package easy.launcher

import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.data.api.model.CpaCategory

interface CpaApi {
    /**
     * usePixel=true is fixed in the path, so callers supply only the other query parameters.
     */
    @HttpGet("/api/market?usePixel=true")
    suspend fun fetchMarket(
        @QueryParam("screenName") screenName: String,
        @QueryParam("categoryId") categoryId: Int,
        @QueryParam("startFrom") startFrom: Int,
        @QueryParam("resultId") resultId: String
    ): ApiResult<CpaResponse>


    @HttpGet("/api/categories")
    suspend fun getCategories(): ApiResult<List<CpaCategory>>

    @HttpGet("/api/cpadrawer?usePixel=true")
    suspend fun fetchCpaDrawer(@QueryParam("results") limit: Int): ApiResult<CpaResponse>
}
