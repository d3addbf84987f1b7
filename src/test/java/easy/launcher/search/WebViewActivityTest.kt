/*
 * Checks WebViewActivity in two cases. Started with a url extra, it loads that url with JavaScript
 * on and an action bar, and its WebViewClient keeps https links in the view while handing other
 * schemes to an ACTION_VIEW activity. Started without the extra, it shows the generic error toast
 * and finishes. The request helper builds a minimal WebResourceRequest so shouldOverrideUrlLoading
 * can be called directly.
 */
package easy.launcher.search

import android.content.Intent
import android.webkit.WebView
import easy.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()

    @Test
    fun loadsTheUrlExtraWithJavaScriptAndHandsOtherSchemesOn() {
        val app = RuntimeEnvironment.getApplication()
        val activity = start(Intent(app, WebViewActivity::class.java).putExtra("url", "https://www.example.org/page")).get()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://www.example.org/page", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(activity.supportActionBar != null)

        val client = shadowOf(webView).webViewClient
        // false means the WebView loads the https link itself. true for tel: means the client
        // handled it by starting another activity, which the next line checks.
        assertEquals(false, client.shouldOverrideUrlLoading(webView, request("https://www.example.org/next")))
        assertEquals(true, client.shouldOverrideUrlLoading(webView, request("tel:123")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withoutAUrlItShowsAnErrorAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Only create() is run, because the activity is expected to be finishing as soon as
        // onCreate returns without a url.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).create().get()
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.toast_an_error_occurred), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Each call wraps one url. The other members describe a plain main-frame GET with a user
     * gesture and no redirect.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
