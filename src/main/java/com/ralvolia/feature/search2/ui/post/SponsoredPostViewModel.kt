package com.ralvolia.feature.search2.ui.post

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import easy.launcher.SponsoredRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The content of one sponsored post, loaded once, and the reactions the user sends about it.
 */
class SponsoredPostViewModel(
    val post: SponsoredPost,
    private val repository: SponsoredRepository,
) : ViewModel() {

    private val state = MutableStateFlow<SponsoredPostContent?>(null)

    /** Null until the content arrives, and after a failed load. */
    val content: StateFlow<SponsoredPostContent?> = state

    init {
        viewModelScope.launch {
            state.value = runCatching { repository.getPostContent(post.uid) }
                .onFailure { Timber.e(it, "loadContent: ${it.message}") }
                .getOrNull()
        }
    }

    /** Failures are only logged: a reaction that does not arrive changes nothing on screen. */
    fun submitReaction(reaction: SponsoredPostReaction) {
        viewModelScope.launch {
            runCatching { repository.submitReaction(reaction) }
                .onFailure { Timber.e(it, "submitReaction: ${it.message}") }
        }
    }
}
