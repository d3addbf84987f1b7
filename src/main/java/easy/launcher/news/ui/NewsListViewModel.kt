package easy.launcher.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.api.news.model.NewsCategory
import easy.launcher.ErrorState
import easy.launcher.LoadingState
import easy.launcher.NewsArticle2
import easy.launcher.NewsCategoriesFailed
import easy.launcher.NewsCategoriesLoaded
import easy.launcher.NewsCategoriesLoading
import easy.launcher.NewsCategoriesRefreshing
import easy.launcher.NewsCategoriesState
import easy.launcher.ResultState
import easy.launcher.StatePublisher
import easy.launcher.SuccessState
import easy.launcher.news.data.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The news list: the drawer's categories, the selected category and its articles, a page at a
 * time.
 */
class NewsListViewModel(private val repository: NewsRepository) : ViewModel() {

    val categoriesResult = MutableStateFlow<NewsCategoriesState>(NewsCategoriesLoading)

    val selectedCategory = MutableStateFlow<NewsCategory?>(null)

    /**
     * The articles of every page loaded so far for the selected category.
     */
    val items = StatePublisher<List<NewsArticle2>>(emptyList())

    val newsResult = MutableStateFlow<ResultState<List<NewsArticle2>>>(LoadingState(null))

    /**
     * The last page requested for the selected category (pages start at 1).
     */
    val request = MutableStateFlow(0)

    /**
     * The category to show first once the categories are loaded ("category_id" of the intent);
     * without it, or when no category has that id, the first one.
     */
    var requestedCategoryId: Int? = null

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
            val categories = (categoriesResult.value as? NewsCategoriesLoaded)?.categories.orEmpty()
            if (selectedCategory.value == null) {
                (categories.firstOrNull { it.id == requestedCategoryId } ?: categories.firstOrNull())?.let { select(it) }
            }
        }
    }

    /**
     * Shows the first page of category, dropping the articles of the one selected before.
     */
    fun select(category: NewsCategory) {
        selectedCategory.value = category
        items.publish(emptyList())
        request.value = 0
        loadNextPage()
    }

    fun loadNextPage() {
        val category = selectedCategory.value ?: return
        val page = request.value + 1
        request.value = page
        newsResult.value = LoadingState(items.current())
        viewModelScope.launch {
            val result = repository.categoryArticles(category.id, page)
            if (selectedCategory.value == category) newsResult.value = appendPage(result)
        }
    }

    fun setFollowed(article: NewsArticle2, followed: Boolean) {
        viewModelScope.launch {
            repository.setFollowed(article, followed)
            items.publish(items.current().map { if (it.id == article.id) it.copy(followed = followed) else it })
            newsResult.value = SuccessState(items.current())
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
