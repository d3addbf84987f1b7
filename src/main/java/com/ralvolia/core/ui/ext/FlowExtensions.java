/*
 * Builds a flow whose body receives a one-second interval as a Duration packed into a long.
 */
package com.ralvolia.core.ui.ext;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class FlowExtensions {
    public static Flow tickerFlow() {
        long interval = DurationKt.toDuration(1, DurationUnit.SECONDS);
        return FlowKt.flow(new _FlowKt$tickerFlow$1(interval, null));
    }
}
