/*
 * Returns a value chosen by the kind fixed at construction. Kind 0 calls the first attribution
 * helper's onCloseDone, and every other value, negative ones included, calls the second.
 */
package com.ralvolia.core.referrer;

import kotlin.jvm.functions.Function0;

public final class AttributionThunk implements Function0 {
    public final int kind;

    public AttributionThunk(int index) {
        this.kind = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdjustReferrerService$attribution$1.onCloseDone();
            default:
                return AdjustReferrerService$attribution$2.onCloseDone();
        }
    }
}
