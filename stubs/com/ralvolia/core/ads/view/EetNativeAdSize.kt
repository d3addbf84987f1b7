// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): the
// sizes a native ad slot can have.
package com.ralvolia.core.ads.view

enum class EetNativeAdSize {
    BANNER,
    FULL,
    MEDIUM,
}
