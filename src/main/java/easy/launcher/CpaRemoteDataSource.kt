package easy.launcher

import easy.launcher.cpa.data.api.dto.CpaResponse
import easy.launcher.cpa.data.api.model.CpaCategory

/**
 * The CPA service's offers: the drawer's list, the categories and a category's market page.
 */
class CpaRemoteDataSource(private val api: CpaApi) {

    suspend fun drawerOffers(limit: Int): ApiResult<CpaResponse> = api.fetchCpaDrawer(limit)

    suspend fun categories(): ApiResult<List<CpaCategory>> = api.getCategories()

    suspend fun marketOffers(screenName: String, categoryId: Int, startFrom: Int, resultId: String): ApiResult<CpaResponse> =
        api.fetchMarket(screenName, categoryId, startFrom, resultId)
}
