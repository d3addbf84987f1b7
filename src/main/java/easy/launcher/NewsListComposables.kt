package easy.launcher

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import easy.launcher.news.ui.EetNewsListActivity
import easy.launcher.news.ui.NewsArticleRow

/** The rows of the news reader's article list (LauncherActionCallback 1). */
object NewsListComposables {
    /** The one row the list shows while it has no articles. */
    @JvmField
    val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp)) { CircularProgressIndicator() }
    }

    /** An article's row; the article opened last is [selectedState]. */
    @JvmStatic
    @Composable
    fun ArticleItem(activity: EetNewsListActivity, article: NewsArticle2, selectedState: MutableState<NewsArticle2?>) {
        NewsArticleRow(activity, article, activity.viewModel::setFollowed) {
            selectedState.value = it
            activity.openArticle(it)
        }
    }
}
