// Part of the stand-in for the app's ad module over Google Mobile Ads (not served here): the
// screen an app-open ad shows in. No app-open ad ever loads, so it closes at once.
package com.ralvolia.core.ads.activity

import android.app.Activity
import android.os.Bundle

class AppOpenAdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    companion object {
        @JvmField
        val stable = 0
    }
}
