package easy.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import easy.launcher.news.ui.EetNewsSourceIconLoader
import androidx.lifecycle.viewModelScope
import easy.launcher.news.data.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * News sources: the region's list, a page at a time, and one source with its articles.
 */
class NewsSourcesViewModel(val repository: NewsRepository) : ViewModel() {

    /**
     * The sources of every page loaded so far.
     */
    val sources = StatePublisher<List<NewsSource>>(emptyList())

    val sourcesResult = MutableStateFlow<ResultState<List<NewsSource>>>(LoadingState(null))

    /**
     * The id of the source shown on its screen.
     */
    val sourceId = MutableLiveData<Int?>()

    /**
     * The shown source with its icon's address, loaded again whenever sourceId changes.
     */
    @Suppress("UNCHECKED_CAST")
    val sourceWithIcon: LiveData<ResultState<Pair<NewsSource, String?>>> =
        sourceId.switchMap(EetNewsSourceIconLoader(this) as (Int?) -> LiveData<ResultState<Pair<NewsSource, String?>>>)

    val newsItems = MutableStateFlow<ResultState<List<NewsArticle2>>>(LoadingState(emptyList()))

    fun loadSources(key: RegionPageKey) {
        if (key.page <= 1) sources.publish(emptyList())
        viewModelScope.launch {
            val state = repository.sources(key.region, key.page)
            val loaded = (state as? SuccessState)?.data
            sources.publish(sources.current() + loaded.orEmpty())
            sourcesResult.value = when (state) {
                is ErrorState -> ErrorState(sources.current(), state.error)
                else -> SuccessState(sources.current())
            }
        }
    }

    fun loadSource(sourceId: Int) {
        page = 1
        viewModelScope.launch {
            this@NewsSourcesViewModel.sourceId.value = sourceId
            newsItems.value = repository.sourceArticles(sourceId, 1)
        }
    }

    private var page = 1

    /** Adds the shown source's next page of articles to those held. */
    fun loadNextPage() {
        val id = sourceId.value ?: return
        val held = (newsItems.value as? SuccessState)?.data
            ?: (newsItems.value as? ErrorState)?.data ?: return
        newsItems.value = LoadingState(held)
        viewModelScope.launch {
            val next = repository.sourceArticles(id, page + 1)
            newsItems.value = when (next) {
                is SuccessState -> {
                    page++
                    SuccessState(held + next.data)
                }
                is ErrorState -> ErrorState(held, next.error)
                else -> SuccessState(held)
            }
        }
    }
}
