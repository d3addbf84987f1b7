package easy.launcher

/** A request for one page of a category's offers (CpaApi.fetchMarket). */
data class MarketOffersRequest(val screenName: String, val categoryId: Int, val startFrom: Int, val resultId: String)
