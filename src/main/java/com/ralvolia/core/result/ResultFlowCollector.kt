/*
 * Wraps a downstream collector and forwards each upstream value to it. Loading and error states
 * pass through, while each success payload is run through the mapper and converted into a result.
 */
package com.ralvolia.core.result

import easy.launcher.DataResultLoading
import easy.launcher.KoinModuleDispatcher
import easy.launcher.Success
import easy.launcher.UiResult
import easy.launcher.ErrorResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultFlowCollector(
    @JvmField val downstream: FlowCollector<UiResult<Any?>>,
    @Suppress("unused") @JvmField val source: Flow<UiResult<Any?>>,
    @JvmField val mapper: KoinModuleDispatcher
): FlowCollector<UiResult<Any?>>{
    /**
     * An error result is rebuilt around the same exception rather than forwarded as the same
     * object.
     */
    override suspend fun emit(value: UiResult<Any?>) {
        downstream.emit(
            when (value) {
                is Success -> {
                    // The inner runCatching catches mapper failures and hands them to
                    // toDataResult, and anything toDataResult throws becomes an ErrorResult.
                    runCatching { DataResultUtils.toDataResult(runCatching { mapper(value.data) }) }.fold(
                        onSuccess = { it },
                        onFailure = { ErrorResult(it) }
                    )
                }
                is DataResultLoading -> DataResultLoading
                is ErrorResult -> ErrorResult(value.exception)
            }
        )
    }
}
