// Stand-in for the Adjust SDK's deferred deep link listener (com.adjust.sdk.OnDeferredDeeplinkResponseListener).
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeferredDeeplinkResponseListener {
    /** True when the SDK should open the deep link itself. */
    boolean launchReceivedDeeplink(Uri deeplink);
}
