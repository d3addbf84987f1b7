/*
 * Loads top stories on request into a StateFlow that starts as loading with no data. Each load
 * maps the API's articles through NewsRepository.toEntity into a success state, or sets an error
 * state.
 */
package easy.launcher.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.api.news.RealtimeNewsApis
import easy.launcher.LoadingState
import easy.launcher.NewsArticle2
import easy.launcher.ResultFactory
import easy.launcher.ResultState
import easy.launcher.SuccessState
import easy.launcher.news.data.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Top stories from the realtime news API.
 */
class RealtimeNewsViewModel(private val api: RealtimeNewsApis, private val repository: NewsRepository) : ViewModel() {

    val topStories = MutableStateFlow<ResultState<List<NewsArticle2>>>(LoadingState(null))

    fun loadTopStories() {
        viewModelScope.launch {
            // A reload does not set LoadingState first, so the previous result stays until the new
            // one arrives; a thrown exception becomes an error state.
            topStories.value = try {
                val (data, response) = api.getTopStories()
                val articles = data?.articles
                // A successful response without articles is treated like a failed one and becomes
                // an error carrying the response message.
                if (response.isSuccessful && articles != null) SuccessState(articles.map { NewsRepository.toEntity(it) })
                else ResultFactory.error(RuntimeException(response.message))
            } catch (e: Exception) {
                ResultFactory.error(e)
            }
        }
    }
}
