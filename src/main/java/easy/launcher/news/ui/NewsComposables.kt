package easy.launcher.news.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.ErrorState
import easy.launcher.LoadingState
import easy.launcher.NewsArticle2
import easy.launcher.R
import easy.launcher.ResultState
import easy.launcher.SuccessState

/**
 * A screen's title row, with its actions at the end.
 */
@Composable
fun NewsTitleBar(title: String, actions: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        actions()
    }
}

/**
 * One article: its title opens it, its publisher opens the source, and a button follows or
 * unfollows it.
 */
@Composable
fun NewsArticleRow(activity: BaseNewsActivity, article: NewsArticle2, onFollow: (NewsArticle2, Boolean) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(article.title, Modifier.clickable { activity.openArticle(article) }, style = MaterialTheme.typography.titleMedium)
        article.summary?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        Row {
            val source = article.source
            Text(
                article.publisherName,
                Modifier.weight(1f).let { if (source != null) it.clickable { activity.openSource(source) } else it },
                style = MaterialTheme.typography.labelMedium,
            )
            TextButton(onClick = { onFollow(article, !article.followed) }) {
                Text(stringResource(if (article.followed) R.string.news_unfollow else R.string.news_follow))
            }
        }
    }
    HorizontalDivider()
}

/**
 * The articles of a result: a spinner while it loads with none, the error's message when it failed
 * with none.
 */
@Composable
fun NewsArticleList(
    activity: BaseNewsActivity,
    result: ResultState<List<NewsArticle2>>,
    onFollow: (NewsArticle2, Boolean) -> Unit,
    onEnd: (() -> Unit)? = null,
) {
    val articles = when (result) {
        is LoadingState -> result.data
        is SuccessState -> result.data
        is ErrorState -> result.data
    }.orEmpty()
    when {
        articles.isNotEmpty() -> Column(Modifier.verticalScroll(rememberScrollState())) {
            articles.forEach { article -> key("headlines_${article.id}") { NewsArticleRow(activity, article, onFollow) } }
            if (onEnd != null && result is SuccessState) {
                TextButton(onClick = onEnd, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.news_more)) }
            }
        }
        result is LoadingState -> CircularProgressIndicator(Modifier.padding(16.dp))
        result is ErrorState -> Text(result.error.message ?: stringResource(R.string.news_error), Modifier.padding(16.dp))
        else -> Text(stringResource(R.string.news_empty), Modifier.padding(16.dp))
    }
}
