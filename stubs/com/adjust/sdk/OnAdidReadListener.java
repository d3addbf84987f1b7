// Stand-in for the Adjust SDK's device id listener (com.adjust.sdk.OnAdidReadListener).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
