package easy.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Groups each emitted list of history items by day (kind 0), keeping their order.
 */
class CalculatorHistoryFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<List<InternalHistoryGroup>> {
    override suspend fun collect(collector: FlowCollector<List<InternalHistoryGroup>>) {
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            val items = value as List<HistoryItemWithTimestamp>
            collector.emit(items.groupBy { it.formattedDate }.map { (day, entries) -> InternalHistoryGroup(day, entries) })
        }
    }
}
