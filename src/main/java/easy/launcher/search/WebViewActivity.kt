/*
 * Shows one web page in a WebView under a toolbar whose close icon acts as back. The url comes
 * from saved state, the url extra or the intent's data; without any of them, the activity shows an
 * error toast and finishes. onCreate inflates the data-binding layout, wires the chrome and page
 * clients, enables JavaScript and DOM storage, and loads the url. The binding is kept so onPause,
 * onResume and onDestroy can forward to the WebView.
 */
package easy.launcher.search

import android.os.Bundle
import android.view.MenuItem
import com.ralvolia.core.theme.ThemeAttrs
import easy.launcher.ActivityWebViewBinding
import easy.launcher.BaseActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import easy.launcher.R
import easy.launcher.showToast
import easy.launcher.WebViewChromeClient
import easy.launcher.WebViewClientImpl
import timber.log.Timber

class WebViewActivity : BaseActivity() {

    private var url: String? = null
    /**
     * Null until onCreate finds a url and inflates the layout. The lifecycle callbacks use safe
     * calls, so an early finish never touches a missing WebView.
     */
    private var binding: ActivityWebViewBinding? = null

    private val chromeClient = WebViewChromeClient(this)

    private val webViewClient =
        WebViewClientImpl(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A url in saved state takes precedence over the intent extra.
        // A link opened with the screen (a web article push) comes last.
        url = savedInstanceState?.getString("url")
            ?: intent?.getStringExtra(
                "url"
            )
            ?: intent?.dataString
        if (url == null) {
            Timber.e("onCreate: must provide a url extra")
            showToast(R.string.toast_an_error_occurred)
            finish()
            return
        }

        val activityBinding = DataBindingUtil
            .setContentView<ActivityWebViewBinding>(this, R.layout.activity_web_view)
            .apply {
                lifecycleOwner = this@WebViewActivity
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeAsUpIndicator(
                    ContextCompat.getDrawable(
                        this@WebViewActivity,
                        R.drawable.ic_baseline_close_24,
                    )?.apply {
                        // The close icon is tinted with the theme's primary text color.
                        setTint(ThemeAttrs.getTextColorPrimary(this@WebViewActivity))
                    },
                )

                webView.run {
                    webChromeClient = chromeClient
                    // Qualified with this@WebViewActivity because, inside webView.run, the bare
                    // name would refer to the WebView's own webViewClient property.
                    webViewClient = this@WebViewActivity.webViewClient

                    settings.run {
                        allowContentAccess = true
                        allowFileAccess = false
                        builtInZoomControls = false
                        databaseEnabled = true
                        domStorageEnabled = true
                        javaScriptEnabled = true
                        useWideViewPort = true
                    }

                }

            }

        binding = activityBinding

        activityBinding.webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Routes the toolbar close icon through the back dispatcher, so registered back
            // callbacks run before the activity finishes.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    public override fun onDestroy() {
        // Destroyed before super.onDestroy; the WebView must not be used after this call.
        binding?.webView?.destroy()
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        // Pauses the WebView's extra processing while the activity is in the background; onResume
        // below restarts it.
        binding?.webView?.onPause()
    }

    public override fun onResume() {
        super.onResume()
        binding?.webView?.onResume()
    }
}
