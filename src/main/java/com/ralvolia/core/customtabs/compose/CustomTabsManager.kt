package com.ralvolia.core.customtabs.compose

import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.ralvolia.core.customtabs.CustomTabsActivityHelper

/**
 * Connects to the browser's custom tabs service while in composition and prepares the first of
 * [urls] to open next. [onResult] gets the session to open them in, or
 * the failure when no browser offers the service.
 */
@Composable
fun CustomTabsManager(urls: List<String>, onResult: (Result<CustomTabsSession>) -> Unit) {
    val context = LocalContext.current
    DisposableEffect(context, urls) {
        lateinit var helper: CustomTabsActivityHelper
        helper = CustomTabsActivityHelper(object : CustomTabsActivityHelper.ConnectionCallback {
            override fun onCustomTabsConnected() {
                val session = helper.client?.newSession(null)
                if (session == null) {
                    onResult(Result.failure(IllegalStateException("No custom tabs session")))
                    return
                }
                urls.firstOrNull()?.let { session.mayLaunchUrl(android.net.Uri.parse(it), null, null) }
                onResult(Result.success(session))
            }

            override fun onCustomTabsDisconnected() {
            }
        })
        if (!helper.bindCustomTabsService(context)) {
            onResult(Result.failure(IllegalStateException("No browser offers custom tabs")))
        }
        onDispose { helper.unbindCustomTabsService(context) }
    }
}
