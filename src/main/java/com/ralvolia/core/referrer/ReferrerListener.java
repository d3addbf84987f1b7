/*
 * Adapts Adjust SDK callbacks to static handlers. One object serves as both the
 * attribution-changed listener and the deferred-deeplink listener, and each callback forwards the
 * stored delegate together with the callback's argument.
 */
package com.ralvolia.core.referrer;

import android.net.Uri;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeferredDeeplinkResponseListener;

import kotlinx.coroutines.channels.ProducerScope;

public final class ReferrerListener implements OnAttributionChangedListener, OnDeferredDeeplinkResponseListener {
    /**
     * The type expected depends on the callback: deeplinks cast it to ReferrerService and
     * attribution changes cast it to ProducerScope. A delegate of the other type fails with
     * ClassCastException, so each instance should only be registered for the callback that matches
     * what it holds.
     */
    public final Object delegate;

    public ReferrerListener(Object obj) {
        this.delegate = obj;
    }

    @Override // com.adjust.sdk.OnDeferredDeeplinkResponseListener
    public boolean launchReceivedDeeplink(Uri uri) {
        return AdjustReferrerService$attribution$1.storeDeeplink((ReferrerService) this.delegate, uri);
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public void onAttributionChanged(AdjustAttribution adjustAttribution) {
        AdjustReferrerService$attribution$1.sendAttribution((ProducerScope) this.delegate, adjustAttribution);
    }
}
