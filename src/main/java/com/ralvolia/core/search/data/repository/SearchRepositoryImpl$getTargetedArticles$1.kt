@file:Suppress("ClassName")

package com.ralvolia.core.search.data.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow block of the targeted articles (SearchRepository.getTargetedOrSponsoredArticles): emits
 * the repository's articles of the content type once.
 */
class `SearchRepositoryImpl$getTargetedArticles$1`(
    private val repository: SearchRepositoryImpl,
    private val contentType: String,
    private val locale: String?,
    private val limit: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.getTargetedArticlesRaw(contentType, locale, limit))
    }
}

