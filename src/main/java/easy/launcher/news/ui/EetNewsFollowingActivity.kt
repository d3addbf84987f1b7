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
import easy.launcher.R
import easy.launcher.SuccessState

/**
 * The articles the user follows, newest first; unfollowing one takes it off the list.
 */
class EetNewsFollowingActivity : BaseNewsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val followed by userViewModel.followed.collectAsState()
                Column {
                    NewsTitleBar(stringResource(R.string.news_following)) {
                        TextButton(onClick = { navigateUpTo(intent) }) { Text(stringResource(R.string.news_back)) }
                    }
                    NewsArticleList(this@EetNewsFollowingActivity, SuccessState(followed), userViewModel::setFollowed)
                }
            }
        }
    }
}
