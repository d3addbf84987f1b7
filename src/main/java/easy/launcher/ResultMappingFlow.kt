package easy.launcher

import com.ralvolia.core.result.ResultFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow of `DataResultUtils.mapResultCatching`: collects [upstream] through a
 * [ResultFlowCollector], which maps each success with [mapper]. [kind] 0 is the only one used.
 */
class ResultMappingFlow(
    private val upstream: Flow<UiResult<Any?>>,
    private val source: Flow<UiResult<Any?>>,
    private val mapper: KoinModuleDispatcher,
    @Suppress("unused") private val kind: Int,
) : Flow<UiResult<Any?>> {
    override suspend fun collect(collector: FlowCollector<UiResult<Any?>>) {
        upstream.collect(ResultFlowCollector(collector, source, mapper))
    }
}
