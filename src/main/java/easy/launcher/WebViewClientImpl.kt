package easy.launcher

import android.app.Activity
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * Loads http and https links in the web view; any other scheme (market:, tel:, intent: ...) is
 * handed to the app that handles it.
 */
class WebViewClientImpl(private val activity: Activity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            .onFailure { Timber.e(it, "shouldOverrideUrlLoading: no app for $uri") }
        return true
    }
}
