package easy.launcher.news.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LiveDataScope
import easy.launcher.ErrorState
import easy.launcher.LoadingState
import easy.launcher.NewsArticle2
import easy.launcher.NewsCategoryEntity
import easy.launcher.NewsSource
import easy.launcher.NewsSourcesViewModel
import easy.launcher.ResultState
import easy.launcher.SuccessState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The following screen's load effect: keeps the list state on the articles the user follows, and
 * drops the selection once its article is no longer followed.
 */
class FollowingLoadEffect(
    private val activity: EetNewsFollowingActivity,
    private val listState: MutableState<List<NewsArticle2>>,
    private val selectedState: MutableState<NewsArticle2?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.userViewModel.followed.collect { articles ->
            listState.value = articles
            if (articles.none { it.id == selectedState.value?.id }) selectedState.value = null
        }
    }
}

/**
 * The search screen's effect: looks the query up.
 */
class SearchLoadEffect(
    private val activity: EetNewsSearchActivity,
    private val query: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.search(query.orEmpty())
    }
}

/**
 * The source screen's effect: loads the source and its articles.
 */
class SourceLoadEffect(
    private val activity: EetNewsSourceActivity,
    private val sourceId: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sourceId != null) activity.viewModel.loadSource(sourceId)
    }
}

/**
 * The source screen's source (EetNewsSourceIconLoader): the source of sourceId with its icon's
 * address; loading until it arrives.
 */
class SourceWithIconLoad(
    private val viewModel: NewsSourcesViewModel,
    private val sourceId: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<ResultState<Pair<NewsSource, String?>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<ResultState<Pair<NewsSource, String?>>>) {
        if (sourceId == null) return
        scope.emit(LoadingState(null))
        scope.emit(
            when (val result = viewModel.repository.source(sourceId)) {
                is SuccessState -> SuccessState(result.data to result.data.iconUrl)
                is ErrorState -> ErrorState(result.data?.let { it to it.iconUrl }, result.error)
                is LoadingState -> LoadingState(result.data?.let { it to it.iconUrl })
            },
        )
    }
}

/**
 * The news list's search effect: an opened search field takes the focus and the keyboard; a closed
 * one hides the keyboard.
 */
class SearchFocusEffect(
    private val focusRequester: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val searchActive: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (searchActive.value) {
            focusRequester.requestFocus()
            keyboard?.show()
        } else {
            keyboard?.hide()
        }
    }
}

/**
 * The news list's load effect: once the drawer's categories are there and none is chosen, shows the
 * one the intent asked for, else the one at sourceIndex, else the first.
 */
class NewsListLoadEffect(
    private val requestState: State<*>,
    private val newsState: State<*>,
    private val sourceIndex: Int,
    private val activity: EetNewsListActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (requestState.value != null) return
        @Suppress("UNCHECKED_CAST")
        val categories = ((newsState.value as? SuccessState<*>)?.data as? List<NewsCategoryEntity>).orEmpty()
        val wanted = activity.viewModel.requestedCategoryId
        val category = categories.firstOrNull { it.id == wanted } ?: categories.getOrNull(sourceIndex) ?: categories.firstOrNull()
        if (category != null) activity.viewModel.select(category)
    }
}
