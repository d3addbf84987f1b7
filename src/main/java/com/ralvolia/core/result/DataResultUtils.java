/*
 * Static helpers that convert a boxed Kotlin Result into the UiResult cases, extract a payload
 * from those cases, and wrap a flow so it maps results on a given dispatcher with errors caught.
 */
package com.ralvolia.core.result;

import easy.launcher.FlowCatch;
import easy.launcher.KoinModuleDispatcher;
import easy.launcher.KotlinResults;
import easy.launcher.DataResultLoading;
import easy.launcher.Success;
import easy.launcher.UiResult;
import easy.launcher.ResultMappingFlow;
import easy.launcher.ErrorResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import timber.log.Timber;

public abstract class DataResultUtils {
    /**
     * Expects a boxed kotlin Result. A failure becomes ErrorResult carrying its throwable, and
     * anything else becomes Success wrapping the value, which may be null.
     */
    public static final UiResult toDataResult(Object obj) {
        Throwable error = KotlinResults.failureOrNull(obj);
        return error == null ? new Success(KotlinResults.valueOrNull(obj)) : new ErrorResult(error);
    }

    /**
     * Only Success yields data. Loading and error both log at debug level and return null, so a
     * caller cannot tell them apart from a Success whose payload is null.
     */
    public static final Object getOrNull(UiResult uiResult) {
        if (uiResult instanceof Success) {
            Object result;
            // A throwable raised while reading the data is wrapped as a Result failure. The check
            // below then turns it into a logged null instead of letting it propagate.
            try {
                result = ((Success) uiResult).getData();
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Throwable error = KotlinResults.exceptionOrNull(result);
            if (error == null) {
                return result;
            }
            Timber.Forest.d("getOrNull - DataResult Error: " + error, new Object[0]);
            return null;
        }
        if (uiResult instanceof DataResultLoading) {
            Timber.Forest.d("getOrNull: Data Loading...", new Object[0]);
            return null;
        }
        // Any UiResult subtype other than the three handled here throws instead of returning null.
        if (!(uiResult instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        Timber.Forest.d("getOrNull - DataResult Error: " + ((ErrorResult) uiResult).getException(), new Object[0]);
        return null;
    }

    /**
     * The source flow is passed twice to the mapping flow, together with the dispatcher and a flag
     * of 0. A new handler instance is built on each call and given to FlowCatch.catch_.
     */
    public static final Flow mapResultCatching(Flow flow, KoinModuleDispatcher koinModuleDispatcher) {
        return FlowCatch.catch_(new ResultMappingFlow(flow, flow, koinModuleDispatcher, 0), new DataResultKt$mapResultCatching$5(null));
    }
}
