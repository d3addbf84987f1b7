/*
 * Defines private helpers as extensions on FlowCollector, imported under the alias
 * FlowBuilderScope, so each one emits ResultState values straight into the flow of whoever calls
 * it. emitCategories maps an ApiResult, a pair of data and HTTP response, to either a success
 * state or an error state.
 */
package easy.launcher.cpa.ui.vm

import easy.launcher.ApiResult
import easy.launcher.ResultState
import easy.launcher.DrawerOffersRequest
import kotlinx.coroutines.flow.FlowCollector as FlowBuilderScope
import easy.launcher.LoadingState
import easy.launcher.MarketOffersRequest
import easy.launcher.ResultFactory
import easy.launcher.SuccessState
import easy.launcher.cpa.data.api.dto.CpaResponse
import okhttp3.Response

// Offer loading has no data source behind it; these paths fail right away.
class CpaOffersViewModel {

    private suspend fun FlowBuilderScope<ResultState<*>>.getCategories() {
        // The loading state carries an empty list as its placeholder payload, not null.
        emit(LoadingState(emptyList<Any>()))
        throw NullPointerException()
    }


    private suspend fun FlowBuilderScope<ResultState<*>>.emitCategories(result: ApiResult<List<Any>>) {
        // ApiResult destructures into the parsed data and the response it came from.
        val (data, response) = result
        // Success needs all three: a 2xx code, non-null data and at least one item. For example, a
        // 200 with an empty list still takes the error branch.
        if (response.isSuccessful && data != null && data.isNotEmpty()) {
            emit(SuccessState(data))
        } else {
            // The error wraps the response's status message, so a 200 with no items reports that
            // status text, not a data problem.
            with(response.message) { emit(ResultFactory.error(RuntimeException(this))) }
        }
    }


    private suspend fun fetchDrawerOffers(request: DrawerOffersRequest): ApiResult<CpaResponse> {
        throw NullPointerException()
    }

    private suspend fun FlowBuilderScope<ResultState<*>>.loadDrawerOffers(request: DrawerOffersRequest) {
        throw NullPointerException()
    }


    private suspend fun fetchMarketOffers(request: MarketOffersRequest): ApiResult<CpaResponse> {
        throw NullPointerException()
    }

    private suspend fun FlowBuilderScope<ResultState<*>>.loadMarketOffers(request: MarketOffersRequest) {
        throw NullPointerException()
    }
}
