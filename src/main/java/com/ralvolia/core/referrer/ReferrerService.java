/*
 * Produces a single attribution flow for an application by combining two callback-based flows.
 */
package com.ralvolia.core.referrer;

import android.app.Application;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReferrerService {
    public final Application application;

    public ReferrerService(Application application) {
        this.application = application;
    }

    /**
     * Neither callback flow starts until the combined flow is collected. flowCombine emits only
     * after both have produced a value, then emits again with the latest pair whenever either side
     * changes. The key string goes only to the first flow.
     */
    public final Flow attribution(String appsFlyerKey) {
        Flow adjust = FlowKt.callbackFlow(new AdjustReferrerService$attribution$1(this, appsFlyerKey, null));
        Flow deeplink = FlowKt.callbackFlow(new AdjustReferrerService$attribution$2(null));
        return FlowKt.flowCombine(adjust, deeplink, new AdjustReferrerService$attribution$3(null));
    }
}
