/*
 * Reads the optional source id from the launching intent and shows NewsScreenContent for it in
 * mode 1 inside MaterialTheme, while the Koin view model below carries the source's loading.
 */
package easy.launcher.news.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import easy.launcher.NewsSourcesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One source's articles, with a button that blocks or unblocks the source (NewsScreenContent's
 * mode 1).
 */
class EetNewsSourceActivity : BaseNewsActivity() {

    val viewModel: NewsSourcesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasExtra is checked first because getIntExtra falls back to 0 when the extra is absent,
        // so a missing id becomes null rather than a request for source 0.
        val sourceId = if (intent.hasExtra(EXTRA_SOURCE_ID)) intent.getIntExtra(EXTRA_SOURCE_ID, 0) else null
        @Suppress("UNCHECKED_CAST")
        val content = composableLambdaInstance(-1854040511, true, NewsScreenContent(this, sourceId, 1)) as @Composable () -> Unit
        setContent { MaterialTheme(content = content) }
    }

    companion object {
        const val EXTRA_SOURCE_ID = "source_id"
    }
}
