package com.ralvolia.core.deeplink

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import easy.launcher.DeeplinkSupport
import easy.launcher.ProxyInvoker
import timber.log.Timber

/**
 * Opens the screen a deep link leads to (ProxyInvoker 25 gives the lookup); a link that leads
 * nowhere opens the app's start screen. It closes itself either way.
 */
class DeeplinkActivity : AppCompatActivity() {

    val deeplinkSupport: Lazy<Any?> = lazy(ProxyInvoker(this, 25))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent?.data
        val target = link?.let { (deeplinkSupport.value as DeeplinkSupport).targetIntent(it) }
        if (target == null) {
            Timber.d("deeplink leads nowhere: %s", link)
        }
        (target ?: packageManager.getLaunchIntentForPackage(packageName))?.let(::startActivity)
        finish()
    }

    companion object {
        @JvmField
        val stable = 0
    }
}
