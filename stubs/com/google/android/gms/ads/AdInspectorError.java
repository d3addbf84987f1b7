// Stand-in for Google Mobile Ads' AdInspectorError (play-services-ads is not served here).
package com.google.android.gms.ads;

public final class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
