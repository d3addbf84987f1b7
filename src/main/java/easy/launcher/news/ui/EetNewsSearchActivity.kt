/*
 * Shows search results through NewsScreenContent for the query carried in the starting intent.
 */
package easy.launcher.news.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import easy.launcher.NewsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The articles found for the query the screen was opened with (NewsScreenContent's mode 0).
 */
class EetNewsSearchActivity : BaseNewsActivity() {

    /**
     * Resolved through Koin on first use and scoped to this activity.
     */
    val viewModel: NewsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty query rather than null.
        val query = intent.getStringExtra(EXTRA_QUERY).orEmpty()
        @Suppress("UNCHECKED_CAST")
        val content = composableLambdaInstance(-1767467721, true, NewsScreenContent(this, query, 0)) as @Composable () -> Unit
        setContent { MaterialTheme(content = content) }
    }

    companion object {
        const val EXTRA_QUERY = "query"
    }
}
