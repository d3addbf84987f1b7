/*
 * Turns the repository's followed articles and blocked sources into StateFlows that are collected
 * from creation and read as empty lists until the first emission. It also forwards follow, read
 * and block changes to the repository, each in its own viewModelScope coroutine, so callers never
 * wait for them and see the result only through those flows.
 */
package easy.launcher.news.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import easy.launcher.NewsArticle2
import easy.launcher.NewsSource
import easy.launcher.news.data.NewsRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * What the user keeps: followed articles and blocked sources.
 */
class EetNewsUserViewModel(private val repository: NewsRepository) : ViewModel() {

    val followed: StateFlow<List<NewsArticle2>> =
        repository.followedArticles().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Eager sharing keeps this flow current even before any screen collects it, so every
     * BlockSourceButton reading it starts from the latest blocked list.
     */
    val blockedSources: StateFlow<List<NewsSource>> =
        repository.blockedSources().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun setFollowed(article: NewsArticle2, followed: Boolean) {
        viewModelScope.launch { repository.setFollowed(article, followed) }
    }

    /**
     * Marks the article read, so it stays in news.db.
     */
    fun markRead(article: NewsArticle2) {
        viewModelScope.launch { repository.markRead(article) }
    }

    fun block(source: NewsSource) {
        viewModelScope.launch { repository.blockSource(source) }
    }

    fun unblock(source: NewsSource) {
        viewModelScope.launch { repository.unblockSource(source) }
    }
}
