/*
 * Turns a failure of the upstream flow into an ErrorResult emitted to the same collector, so
 * collectors receive an error value instead of the exception.
 */
@file:Suppress("ClassName")

package com.ralvolia.core.result

import easy.launcher.ErrorResult
import easy.launcher.UiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/** mapResultCatching's catch: a failure of the upstream flow is emitted as an [ErrorResult]. */
class `DataResultKt$mapResultCatching$5`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (FlowCollector<UiResult<Any?>>, Throwable, Continuation<Unit>) -> Any? {

    /**
     * emit may suspend while the collector is busy; in that case the suspension marker is returned
     * instead of Unit.
     */
    override fun invoke(collector: FlowCollector<UiResult<Any?>>, cause: Throwable, continuation: Continuation<Unit>): Any? =
        suspend { collector.emit(ErrorResult(cause)) }.startCoroutineUninterceptedOrReturn(continuation)
}
