package easy.launcher.news.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import easy.launcher.NewsViewModel
import easy.launcher.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The articles found for the query the screen was opened with.
 */
class EetNewsSearchActivity : BaseNewsActivity() {

    val viewModel: NewsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val query = intent.getStringExtra(EXTRA_QUERY).orEmpty()
        viewModel.search(query)
        setContent {
            MaterialTheme {
                val response by viewModel.response.collectAsState()
                Column {
                    NewsTitleBar(query) {
                        TextButton(onClick = { navigateUpTo(intent) }) { Text(stringResource(R.string.news_back)) }
                    }
                    NewsArticleList(this@EetNewsSearchActivity, response, userViewModel::setFollowed)
                }
            }
        }
    }

    companion object {
        const val EXTRA_QUERY = "query"
    }
}
