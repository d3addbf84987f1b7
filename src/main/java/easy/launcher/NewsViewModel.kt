/*
 * Runs news searches through the repository and publishes each result as a state flow the search
 * screen can collect.
 */
package easy.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import easy.launcher.news.data.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * News search: the articles found for the last query.
 */
class NewsViewModel(private val repository: NewsRepository) : ViewModel() {

    private val responseState = MutableStateFlow<ResultState<List<NewsArticle2>>>(LoadingState(null))

    /**
     * Exposes the same flow read-only, so only search can change its value.
     */
    val response: StateFlow<ResultState<List<NewsArticle2>>> get() = responseState

    fun search(query: String) {
        // The state is reset to loading first, so observers drop the last result before the new
        // one arrives. Each call launches its own coroutine, and whichever finishes last sets the
        // value.
        responseState.value = LoadingState(null)
        viewModelScope.launch { responseState.value = repository.search(query) }
    }
}
