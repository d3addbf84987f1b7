package easy.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on the values of a flow; kind tells the places that make one apart. */
class FlowAdapter(val upstream: Flow<Any?>?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream!!.collect { collector.emit(it) }
    }
}
