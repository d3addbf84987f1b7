package easy.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.search.data.model.SponsoredPost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** The posts of the sponsored posts screen. */
data class SponsoredPostsUiState(val posts: List<SponsoredPost>)

/**
 * Loads the first page of sponsored posts once; a failed load leaves the list empty.
 */
class SponsoredPostsViewModel(private val repository: SponsoredRepository) : ViewModel() {

    val state = MutableStateFlow(SponsoredPostsUiState(emptyList()))
    val uiState: StateFlow<SponsoredPostsUiState> = state

    init {
        viewModelScope.launch {
            val posts = runCatching { repository.searchPosts("spoco", null, 1).data?.articles }
                .onFailure { Timber.e(it, "loadPosts: ${it.message}") }
                .getOrNull()
            state.value = SponsoredPostsUiState(posts.orEmpty())
        }
    }
}
