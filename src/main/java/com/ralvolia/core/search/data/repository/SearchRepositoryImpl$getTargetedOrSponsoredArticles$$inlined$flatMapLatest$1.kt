@file:Suppress("ClassName")

package com.ralvolia.core.search.data.repository

import com.ralvolia.core.search.data.model.SponsoredPost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flatMapLatest step of SearchRepository.getTargetedOrSponsoredArticles: the targeted articles
 * when there are any, else the sponsored posts of every content type (at most limit).
 */
class `SearchRepositoryImpl$getTargetedOrSponsoredArticles$$inlined$flatMapLatest$1`(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val repository: SearchRepositoryImpl,
    @Suppress("unused") private val contentType: String,
    private val locale: String?,
    private val limit: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, targeted: Any?) {
        val articles = targeted as List<*>
        collector.emit(
            if (articles.isNotEmpty()) articles.filterIsInstance<SponsoredPost>()
            else repository.getTargetedArticlesRaw("", locale, limit)
        )
    }
}
