package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import androidx.lifecycle.asFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2_alt.data.model.NewsTopicId
import easy.launcher.AppViewModel
import org.koin.core.Koin
import easy.launcher.ContentConfig
import easy.launcher.ContentState
import easy.launcher.DispatchFunction
import easy.launcher.LoadingState
import easy.launcher.NewsSection
import easy.launcher.SuccessState
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools
import easy.launcher.SponsoredRepository
import easy.launcher.TopicsApi
import easy.launcher.UserPreferences
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class ContentViewModel(
    application: Application,
    private val repository: SponsoredRepository,
    private val contentConfig: ContentConfig,
    private val newsApis: NewsApis,
    private val realtimeNewsApis: RealtimeNewsApis,
    private val userPreferences: UserPreferences,
) : AppViewModel(application), KoinComponent {

    /**
     * Starts as null. Because a StateFlow always holds a value, combine emits a pair as soon as
     * topics arrive, before any selection.
     */
    private val selectionFlow = MutableStateFlow<Int?>(null)

    /** The topics the news API offers; DispatchFunction 9 lists them before the user's own. */
    val api: TopicsApi get() = contentConfig

    /** The news topic shown; DispatchFunction 9 keeps it while it is listed, else takes the first. */
    val selectedTopic = MutableLiveData<NewsTopicId?>(null)

    /**
     * Duplicate topics are dropped. Any change to the topics or to the selection emits a new pair.
     */
    val newsTopicsWithSelectionId = userPreferences.userTopics
        .map { topics -> topics.distinct() }
        .asFlow()
        .combine(selectionFlow) { topics, id -> topics to id }

    /**
     * flatMapLatest cancels an in-flight fetch when topics or selection change. Each change shows
     * INITIAL again before the posts. Upstream runs only while collected.
     */
    val articles: StateFlow<Any> = newsTopicsWithSelectionId
        .flatMapLatest {
            flow<Any> {
                emit(ContentState.INITIAL)
                emit(getSponsoredPosts())
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ContentState.INITIAL
        )

    /**
     * The news part of the alternate screen's results: the API's topics then the user's
     * (DispatchFunction 9, which also keeps [selectedTopic]), and the posts, loading until they
     * arrive.
     */
    @Suppress("UNCHECKED_CAST")
    val sections = newsTopicsWithSelectionId.combine(articles) { (topics, _), posts ->
        NewsSection(
            DispatchFunction(this, 9).invoke(topics) as List<NewsTopicId>,
            if (posts is List<*>) SuccessState(posts.filterNotNull()) else LoadingState(null),
        )
    }

    /** The user picked [topic], the chip at [position]: it is shown, and the posts load again. */
    fun selectTopic(topic: NewsTopicId, position: Int) {
        selectedTopic.value = topic
        selectionFlow.value = position
    }

    override fun getKoin(): Koin {
        return KoinPlatformTools.defaultContext().get()
    }

    /**
     * Pages through results. The first call sends start 1 with no resultId. If a page ends at 20,
     * the next call asks from 21 with that page's resultId.
     */
    suspend fun getSponsoredPosts(): List<SponsoredPost> {
        var response: SponsoredPostsResponse? = null

        val posts =  mutableListOf<SponsoredPost>()
        do {
            // Each page continues after the end of the previous one
            response = try {
                repository.searchPosts(
                    query = "search",
                    resultId = response?.resultId,
                    start = (response?.endResult ?: 0) + 1
                ).data
            } catch (e: Throwable) {
                null
            }

            val newPosts = response?.articles.orEmpty()
            posts.addAll(newPosts)

            // Stops after a failed call, an empty page, or once endResult reaches 100, returning
            // the posts gathered so far. A failure on the first page gives an empty list.
            if (response == null || response.articles.isEmpty() || response.endResult >= 100) {
                return posts
            }
        } while (true)
    }

}
