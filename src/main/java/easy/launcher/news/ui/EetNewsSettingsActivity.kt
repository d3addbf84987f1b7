/*
 * Shows news settings under a title bar with a Back button, as a lazy list of three keyed items: a
 * sources header, the hidden-sources content, and a Following row that opens the followed-articles
 * screen.
 */
package easy.launcher.news.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.NewsSettingsComposables
import easy.launcher.NewsSettingsContent
import easy.launcher.R

/**
 * News settings: the sources section with the hidden sources, and the followed articles.
 */
class EetNewsSettingsActivity : BaseNewsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hidden-sources content is created once in onCreate and reused on each recomposition
        // rather than rebuilt.
        val hiddenSources = NewsSettingsContent(this, 0)
        setContent {
            MaterialTheme {
                Column {
                    NewsTitleBar(stringResource(R.string.news_settings)) {
                        TextButton(onClick = { navigateUpTo(intent) }) { Text(stringResource(R.string.news_back)) }
                    }
                    LazyColumn {
                        // Each item has a fixed string key. Keys within one LazyColumn must
                        // differ, so any new item needs its own key.
                        item("news_pref_cat_news_sources", content = NewsSettingsComposables.sourcesHeader)
                        // The item body calls the content directly with the current composer and 0
                        // changed flags.
                        item("news_pref_hidden_sources") { hiddenSources(this, androidx.compose.runtime.currentComposer, 0) }
                        item("news_pref_following") {
                            // A tap anywhere on the full-width row opens EetNewsFollowingActivity.
                            // The padding is applied after clickable, so the padded area responds
                            // to taps too.
                            Text(
                                stringResource(R.string.news_following),
                                Modifier.fillMaxWidth()
                                    .clickable { startActivity(Intent(this@EetNewsSettingsActivity, EetNewsFollowingActivity::class.java)) }
                                    .padding(16.dp),
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
            }
        }
    }
}
