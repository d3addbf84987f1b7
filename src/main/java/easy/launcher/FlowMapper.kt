/*
 * Wraps an upstream flow and chooses how to forward it when collected. Kind 2 routes each emitted
 * list of history rows through EntityToModelCollector, and any other kind passes values straight
 * through.
 */
package easy.launcher

import easy.launcher.calculator.data.EntityToModelCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps an upstream flow; kind 2 turns calculator_history rows into history items.
 */
class FlowMapper(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            2 -> (upstream as Flow<List<CalculatorHistoryEntity>>)
                .collect(EntityToModelCollector(collector as FlowCollector<List<HistoryItemWithTimestamp>>))
            else -> upstream.collect(collector)
        }
    }
}
