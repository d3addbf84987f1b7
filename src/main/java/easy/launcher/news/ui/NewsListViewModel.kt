package easy.launcher.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import easy.launcher.ErrorState
import easy.launcher.LoadingState
import easy.launcher.NewsArticle2
import easy.launcher.NewsCategoriesFailed
import easy.launcher.NewsCategoriesLoaded
import easy.launcher.NewsCategoriesLoading
import easy.launcher.NewsCategoriesRefreshing
import easy.launcher.NewsCategoriesState
import easy.launcher.NewsCategoryEntity
import easy.launcher.ResultState
import easy.launcher.SourceSelection
import easy.launcher.StatePublisher
import easy.launcher.SuccessState
import easy.launcher.news.data.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The news list: the drawer's categories, the chosen one (the request) and its articles, a page at
 * a time.
 */
class NewsListViewModel(private val repository: NewsRepository) : ViewModel() {

    /**
     * The categories as they load; a refresh keeps the ones shown.
     */
    @JvmField
    val categoriesResult = MutableStateFlow<NewsCategoriesState>(NewsCategoriesLoading)

    /**
     * The drawer's entries: the categories, loading until they arrive.
     */
    @JvmField
    val newsResult: StateFlow<ResultState<List<NewsCategoryEntity>>> = categoriesResult.map { state ->
        when (state) {
            is NewsCategoriesLoaded -> SuccessState(state.categories.map { NewsCategoryEntity(it.id, it.name) })
            is NewsCategoriesRefreshing -> LoadingState(state.categories.map { NewsCategoryEntity(it.id, it.name) })
            is NewsCategoriesFailed -> ErrorState(null, state.error)
            NewsCategoriesLoading -> LoadingState(null)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingState(null))

    /**
     * The category whose articles are shown; null until one is chosen.
     */
    val request = MutableStateFlow<SourceSelection?>(null)

    @JvmField
    val selectedSource: StateFlow<NewsCategoryEntity?> =
        request.map { it?.entity }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The articles of every page loaded so far for the chosen category.
     */
    val items = StatePublisher<List<NewsArticle2>>(emptyList())

    @JvmField
    val sourcesResult = MutableStateFlow<ResultState<List<NewsArticle2>>>(LoadingState(null))

    /**
     * The category to show first ("category_id" of the intent); without it, or when no category has
     * that id, the list's first-shown index.
     */
    var requestedCategoryId: Int? = null

    /**
     * The last page requested for the chosen category (pages start at 1).
     */
    private var page = 0

    fun loadCategories() {
        val shown = when (val state = categoriesResult.value) {
            is NewsCategoriesLoaded -> state.categories
            is NewsCategoriesRefreshing -> state.categories
            else -> null
        }
        if (shown != null) categoriesResult.value = NewsCategoriesRefreshing(shown)
        viewModelScope.launch {
            categoriesResult.value = when (val result = repository.categories()) {
                is SuccessState -> NewsCategoriesLoaded(result.data)
                is ErrorState -> shown?.let { NewsCategoriesLoaded(it) } ?: NewsCategoriesFailed(result.error)
                is LoadingState -> NewsCategoriesLoading
            }
        }
    }

    /**
     * Shows the first page of category, dropping the articles of the one chosen before.
     */
    fun select(category: NewsCategoryEntity) {
        request.value = SourceSelection(category)
        items.publish(emptyList())
        page = 0
        loadNextPage()
    }

    fun loadNextPage() {
        val selection = request.value ?: return
        page += 1
        val next = page
        sourcesResult.value = LoadingState(items.current())
        viewModelScope.launch {
            val result = repository.categoryArticles(selection.entity.id, next)
            if (request.value == selection) {
                if (result is ErrorState && page == next) page = next - 1
                sourcesResult.value = appendPage(result)
            }
        }
    }

    fun setFollowed(article: NewsArticle2, followed: Boolean) {
        viewModelScope.launch {
            repository.setFollowed(article, followed)
            items.publish(items.current().map { if (it.id == article.id) it.copy(followed = followed) else it })
            sourcesResult.value = SuccessState(items.current())
        }
    }

    /**
     * Adds a loaded page to the articles shown; an error adds nothing and keeps them.
     */
    private fun appendPage(state: ResultState<List<NewsArticle2>>): ResultState<List<NewsArticle2>> {
        val loaded = when (state) {
            is LoadingState -> state.data
            is SuccessState -> state.data
            is ErrorState -> null
        }
        items.publish(items.current() + loaded.orEmpty())
        return when (state) {
            is LoadingState -> LoadingState(items.current())
            is SuccessState -> SuccessState(items.current())
            is ErrorState -> ErrorState(items.current(), state.error)
        }
    }
}
