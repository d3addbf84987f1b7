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
import easy.launcher.NewsSourcesViewModel
import easy.launcher.R
import easy.launcher.SuccessState
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One source's articles, with a button that blocks or unblocks the source.
 */
class EetNewsSourceActivity : BaseNewsActivity() {

    val viewModel: NewsSourcesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadSource(intent.getIntExtra(EXTRA_SOURCE_ID, 0))
        setContent {
            MaterialTheme {
                val source = (viewModel.sourceWithIcon.collectAsState().value as? SuccessState)?.data
                val articles by viewModel.newsItems.collectAsState()
                val blocked by userViewModel.blockedSources.collectAsState()
                Column {
                    NewsTitleBar(source?.name.orEmpty()) {
                        if (source != null) {
                            val isBlocked = blocked.any { it.id == source.id }
                            TextButton(onClick = { if (isBlocked) userViewModel.unblock(source) else userViewModel.block(source) }) {
                                Text(stringResource(if (isBlocked) R.string.news_unblock else R.string.news_block))
                            }
                        }
                    }
                    NewsArticleList(this@EetNewsSourceActivity, articles, userViewModel::setFollowed)
                }
            }
        }
    }

    companion object {
        const val EXTRA_SOURCE_ID = "source_id"
    }
}
