package easy.launcher.news.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The articles the user follows, newest first; unfollowing one takes it off the list. The screen
 * is EetNewsFollowingContent.
 */
class EetNewsFollowingActivity : BaseNewsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val content = composableLambdaInstance(-1183713524, true, EetNewsFollowingContent(this)) as @Composable () -> Unit
        setContent { MaterialTheme(content = content) }
    }

    companion object {
        /** A followed article's tap opens it. */
        @JvmStatic
        fun handleItem(activity: EetNewsFollowingActivity, item: easy.launcher.FollowingItem) = activity.openArticle(item)
    }
}
