package easy.launcher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** Java can't call `Flow.catch` (a Java keyword): this forwards to it. */
object FlowCatch {
    @JvmStatic
    fun <T> catch_(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> = flow.catch(action)
}
