package easy.launcher

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the loaded page's title in the activity's action bar.
 */
class WebViewChromeClient(private val activity: AppCompatActivity) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        activity.supportActionBar?.title = title
    }
}
