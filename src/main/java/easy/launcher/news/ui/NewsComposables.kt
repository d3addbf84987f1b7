/*
 * Builds the news screens from shared pieces: a title row, an article row with follow and block
 * buttons, and a list that turns a ResultState into articles, a spinner, an error message or an
 * empty message. The following, search and source screens read MutableState holders that their
 * effects fill, and send follow toggles to the user view model. The news list screen sends follows
 * to its own view model and pages through a category with a more button. The drawer composables
 * take nullable modifiers and fall back to a plain Modifier, and the drawer sheet hands the chosen
 * category to onSelect.
 */
package easy.launcher.news.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import easy.launcher.ComposeContentLambda
import easy.launcher.DispatchingFunction0
import easy.launcher.NewsCategoriesFailed
import easy.launcher.NewsCategoryEntity
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.nestedscroll.nestedScroll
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import easy.launcher.ErrorState
import easy.launcher.LoadingState
import easy.launcher.NewsArticle2
import easy.launcher.NewsSource
import easy.launcher.R
import easy.launcher.ResultState
import easy.launcher.SuccessState
import easy.launcher.news.data.entity.AllowState

/**
 * A screen's title row, with its actions at the end.
 */
@Composable
fun NewsTitleBar(title: String, actions: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        // weight(1f) gives the title all the free width, so the actions always sit at the row's
        // end.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        actions()
    }
}

/**
 * One article: its title opens it, its publisher opens the source, and a button follows or
 * unfollows it.
 */
@Composable
fun NewsArticleRow(
    activity: BaseNewsActivity,
    article: NewsArticle2,
    onFollow: (NewsArticle2, Boolean) -> Unit,
    query: String? = null,
    onOpen: (NewsArticle2) -> Unit = activity::openArticle,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Without a query the title is plain text; of the screens here, only search passes a
        // query.
        if (query == null) {
            Text(article.title, Modifier.clickable { onOpen(article) }, style = MaterialTheme.typography.titleMedium)
        } else {
            // A search result's title shows the query's match in bold (ComposeContentLambda 11).
            Box(Modifier.clickable { onOpen(article) }) { ComposeContentLambda(11, query, article.title).invoke(currentComposer, 0) }
        }
        article.summary?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        Row {
            // Copied into a local so the null check below can smart-cast it inside the click
            // lambda.
            val source = article.source
            // Only a publisher with a source is clickable; otherwise the modifier is passed on
            // unchanged.
            Text(
                article.publisherName,
                Modifier.weight(1f).let { if (source != null) it.clickable { activity.openSource(source) } else it },
                style = MaterialTheme.typography.labelMedium,
            )
            // The click sends the opposite of the flag this row was given, so the label changes
            // only once the caller recomposes it with an updated article.
            TextButton(onClick = { onFollow(article, !article.followed) }) {
                Text(stringResource(if (article.followed) R.string.news_unfollow else R.string.news_follow))
            }
        }
        // Articles without a source get no block button.
        article.source?.let { BlockSourceButton(activity, it) }
    }
    HorizontalDivider()
}

/**
 * Blocks the source, or unblocks it when it is blocked: "Block <source>" or "Unblock <source>"
 * (ComposeContentLambda 9).
 */
@Composable
fun BlockSourceButton(activity: BaseNewsActivity, source: NewsSource) {
    // Every block button reads the same StateFlow, so blocking a source in one row relabels the
    // buttons of all rows from that source.
    val blocked by activity.userViewModel.blockedSources.collectAsState()
    val isBlocked = blocked.any { it.id == source.id }
    TextButton(onClick = { if (isBlocked) activity.userViewModel.unblock(source) else activity.userViewModel.block(source) }) {
        // The copy only tells the label which state to show; block and unblock always receive the
        // original source.
        ComposeContentLambda(9, source.copy(allowState = if (isBlocked) AllowState.BLOCKED else AllowState.ALLOWED), source.name)
            .invoke(currentComposer, 0)
    }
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
    query: String? = null,
    onOpen: (NewsArticle2) -> Unit = activity::openArticle,
) {
    // All three states can carry data, so a reload or a failure that still holds earlier articles
    // keeps showing them.
    val articles = when (result) {
        is LoadingState -> result.data
        is SuccessState -> result.data
        is ErrorState -> result.data
    }.orEmpty()
    // Articles take precedence over the state: the spinner or error text appears only when there
    // is nothing to list, and an empty success shows the empty message.
    when {
        articles.isNotEmpty() -> Column(Modifier.verticalScroll(rememberScrollState())) {
            // Keying rows by article id keeps each row's composition tied to its article as pages
            // are appended.
            articles.forEach { article -> key("headlines_${article.id}") { NewsArticleRow(activity, article, onFollow, query, onOpen) } }
            // The more button appears only after a successful load, so it is hidden while a page
            // loads and after an error.
            if (onEnd != null && result is SuccessState) {
                TextButton(onClick = onEnd, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.news_more)) }
            }
        }
        result is LoadingState -> CircularProgressIndicator(Modifier.padding(16.dp))
        // Falls back to a generic error string when the exception has no message.
        result is ErrorState -> Text(result.error.message ?: stringResource(R.string.news_error), Modifier.padding(16.dp))
        else -> Text(stringResource(R.string.news_empty), Modifier.padding(16.dp))
    }
}

/**
 * The following screen: the articles the user follows (listState, filled by FollowingLoadEffect);
 * the article opened last is selectedState.
 */
@Composable
fun NewsFollowingScreen(
    activity: EetNewsFollowingActivity,
    selectedState: MutableState<NewsArticle2?>,
    listState: MutableState<List<NewsArticle2>>,
) {
    Column {
        NewsTitleBar(stringResource(R.string.news_following)) {
            TextButton(onClick = { activity.navigateUpTo(activity.intent) }) { Text(stringResource(R.string.news_back)) }
        }
        // Wrapping the list in SuccessState means this screen never shows a spinner and shows the
        // empty message when nothing is followed; opening a row first records it in selectedState,
        // which FollowingLoadEffect clears once that article leaves the followed list.
        NewsArticleList(activity, SuccessState(listState.value), activity.userViewModel::setFollowed) { article ->
            selectedState.value = article
            DispatchingFunction0(9, activity, article).invoke()
        }
    }
}

/**
 * The search screen: the articles found for query (responseState, filled by SearchLoadEffect).
 */
@Composable
fun NewsSearchScreen(
    activity: EetNewsSearchActivity,
    query: String?,
    responseState: MutableState<ResultState<List<NewsArticle2>>>,
) {
    Column {
        // The query with a back arrow (ComposeContentLambda 4).
        ComposeContentLambda(4, query, activity).invoke(currentComposer, 0)
        // Passing the query turns on the bold-match titles in each row.
        NewsArticleList(activity, responseState.value, activity.userViewModel::setFollowed, query = query)
    }
}

/**
 * Wraps rememberPullToRefreshState under the opt-in, so callers need no ExperimentalMaterial3Api
 * annotation of their own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberNewsRefreshState(): PullToRefreshState = rememberPullToRefreshState()

/**
 * The source screen: the source's name, and its articles (newsState) in gridState's grid; pulling
 * the grid down loads them again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsSourceScreen(
    activity: EetNewsSourceActivity,
    source: NewsSource?,
    refreshState: PullToRefreshState,
    newsState: MutableState<ResultState<List<NewsArticle2>>>,
    gridState: LazyGridState,
) {
    // A pull on the grid sets isRefreshing, and the effect then reloads the source and ends the
    // refresh, which removes this branch from composition; with a null source nothing reloads, but
    // the indicator still ends.
    if (refreshState.isRefreshing) {
        LaunchedEffect(true) {
            source?.let { activity.viewModel.loadSource(it.id) }
            refreshState.endRefresh()
        }
    }
    Column {
        // The source's name with a back arrow (ComposeContentLambda 5).
        ComposeContentLambda(5, source, activity).invoke(currentComposer, 0)
        // nestedScroll passes the grid's overscroll to refreshState, which is what lets a pull at
        // the top start a refresh.
        Box(Modifier.nestedScroll(refreshState.nestedScrollConnection)) {
            val result = newsState.value
            val articles = when (result) {
                is LoadingState -> result.data
                is SuccessState -> result.data
                is ErrorState -> result.data
            }.orEmpty()
            when {
                // A one-column lazy grid composes only the visible rows and keeps its scroll
                // position in gridState.
                articles.isNotEmpty() -> LazyVerticalGrid(GridCells.Fixed(1), state = gridState) {
                    // One more row while the next page loads (DispatchingFunction0 10); the last
                    // article asks for the next page (12).
                    items(DispatchingFunction0(10, articles, newsState).invoke() as Int, key = { articles.getOrNull(it)?.let { article -> "source_${article.id}" } ?: "loading" }) { index ->
                        val article = articles.getOrNull(index)
                        if (article == null) {
                            CircularProgressIndicator(Modifier.padding(16.dp))
                        } else {
                            Column { NewsArticleRow(activity, article, activity.userViewModel::setFollowed) }
                            // The request runs when the last row enters composition, and again
                            // whenever the article count changes while that row stays composed.
                            if (index == articles.lastIndex) LaunchedEffect(articles.size) { DispatchingFunction0(12, activity, newsState).invoke() }
                        }
                    }
                }
                result is LoadingState -> CircularProgressIndicator(Modifier.padding(16.dp))
                result is ErrorState -> Text(result.error.message ?: stringResource(R.string.news_error), Modifier.padding(16.dp))
                else -> Text(stringResource(R.string.news_empty), Modifier.padding(16.dp))
            }
            // Drawn after the content in the Box, so the indicator sits on top of the grid.
            PullToRefreshContainer(refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * ModalNavigationDrawer for the lowered news list (whose Java can't call its mangled name); the
 * default scrim.
 */
@Composable
fun NewsNavigationDrawer(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier?,
    drawerState: DrawerState,
    gesturesEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") scrimColor: Long,
    content: @Composable () -> Unit,
) {
    // A null modifier falls back to the empty Modifier.
    ModalNavigationDrawer(drawerContent, modifier ?: Modifier, drawerState, gesturesEnabled, content = content)
}

/**
 * The news list's drawer: the categories of result (a spinner until they load, the chosen one
 * marked), then Settings and Following.
 */
@Composable
fun NewsDrawerSheet(
    result: ResultState<*>?,
    categoryIcon: (NewsCategoryEntity) -> ImageVector,
    selected: NewsCategoryEntity?,
    onSelect: (NewsCategoryEntity) -> Unit,
    onSettings: () -> Unit,
    onFollowing: () -> Unit,
    modifier: Modifier?,
) {
    ModalDrawerSheet(modifier ?: Modifier) {
        Text(stringResource(R.string.activity_title_news), Modifier.padding(16.dp), style = MaterialTheme.typography.headlineMedium)
        // weight(1f) gives the categories the space left between the heading and the footer items,
        // and the list scrolls when it overflows.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            @Suppress("UNCHECKED_CAST")
            val list = when (result) {
                is LoadingState -> result.data
                is SuccessState -> result.data
                is ErrorState -> result.data
                // A null result and an ErrorState without data both leave list null, which shows
                // the spinner. Selection is matched by id, so a chosen entity from an earlier load
                // still marks its category.
                null -> null
            } as List<NewsCategoryEntity>?
            list?.forEach { category ->
                NavigationDrawerItem(
                    label = { Text(category.label) },
                    selected = selected?.id == category.id,
                    onClick = { onSelect(category) },
                    icon = { Icon(categoryIcon(category), null) },
                )
            } ?: CircularProgressIndicator(Modifier.padding(16.dp))
        }
        // The footer items are never shown as selected.
        NavigationDrawerItem(label = { Text(stringResource(R.string.news_settings)) }, selected = false, onClick = onSettings)
        NavigationDrawerItem(label = { Text(stringResource(R.string.news_following)) }, selected = false, onClick = onFollowing)
    }
}

/**
 * The news list's body: the chosen category's name with the drawer's button, the search field
 * (searchActive while it has the focus; searchText) and the category's articles (sourcesState), a
 * page at a time.
 */
@Composable
fun NewsListScreen(
    searchActive: MutableState<Boolean>,
    focusRequester: FocusRequester,
    activity: EetNewsListActivity,
    scope: CoroutineScope,
    searchText: MutableState<TextFieldValue>,
    drawerState: DrawerState,
    selectedState: State<NewsCategoryEntity?>,
    categoriesState: State<*>,
    sourcesState: State<ResultState<List<NewsArticle2>>>,
) {
    Column {
        // Until a category is chosen, the title falls back to the news activity title.
        NewsTitleBar(selectedState.value?.label ?: stringResource(R.string.activity_title_news)) {
            // NewsListAction variant 2 opens the drawer in a coroutine launched in scope.
            TextButton(onClick = NewsListAction(scope, activity, drawerState, 2)) {
                Text(stringResource(R.string.news_categories))
            }
        }
        Row(Modifier.padding(horizontal = 16.dp)) {
            // Focus only ever sets searchActive to true here; nothing in this composable sets it
            // back to false.
            OutlinedTextField(
                searchText.value, { searchText.value = it },
                Modifier.weight(1f).focusRequester(focusRequester).onFocusChanged { if (it.isFocused) searchActive.value = true },
                label = { Text(stringResource(R.string.news_search)) }, singleLine = true,
            )
            // A blank query is ignored, so search opens only when there is visible text.
            TextButton(onClick = {
                val query = searchText.value.text
                if (query.isNotBlank()) activity.openSearch(query)
            }) { Text(stringResource(R.string.news_search)) }
        }
        val categories = categoriesState.value
        // Only a failed category load replaces the articles; while the categories load or refresh,
        // the article list stays.
        if (categories is NewsCategoriesFailed) {
            Text(categories.error.message ?: stringResource(R.string.news_error), Modifier.padding(16.dp))
        } else {
            // Follow toggles go to the list view model, which also rewrites the flag in its loaded
            // pages, and onEnd makes the more button fetch the next page.
            NewsArticleList(activity, sourcesState.value, activity.viewModel::setFollowed, onEnd = activity.viewModel::loadNextPage)
        }
    }
}

/**
 * An empty search text (the lowered news list's Java can't call TextFieldValue's constructor).
 */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue()
