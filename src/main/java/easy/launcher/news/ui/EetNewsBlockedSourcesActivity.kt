/*
 * Lists the blocked sources by name, each with an Unblock button, and redraws whenever the view
 * model's blocked list changes.
 */
package easy.launcher.news.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.R

/**
 * The sources whose articles are hidden; unblocking one shows its articles again.
 */
class EetNewsBlockedSourcesActivity : BaseNewsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // Reading blocked through collectAsState makes the screen recompose each time the
                // flow emits a new list.
                val blocked by userViewModel.blockedSources.collectAsState()
                Column {
                    NewsTitleBar(stringResource(R.string.news_blocked_sources)) {
                        // Back navigates up using this screen's own starting intent.
                        TextButton(onClick = { navigateUpTo(intent) }) { Text(stringResource(R.string.news_back)) }
                    }
                    // With no blocked sources only this message shows, and the scrolling column
                    // below stays empty.
                    if (blocked.isEmpty()) Text(stringResource(R.string.news_no_blocked_sources), Modifier.padding(16.dp))
                    // A plain scrolling Column composes every row at once, unlike a lazy list.
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        blocked.forEach { source ->
                            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                                Text(source.name, Modifier.weight(1f).padding(vertical = 12.dp))
                                // Unblocking goes through the view model, and the row disappears
                                // only once the updated list flows back here.
                                TextButton(onClick = { userViewModel.unblock(source) }) { Text(stringResource(R.string.news_unblock)) }
                            }
                        }
                    }
                }
            }
        }
    }
}
