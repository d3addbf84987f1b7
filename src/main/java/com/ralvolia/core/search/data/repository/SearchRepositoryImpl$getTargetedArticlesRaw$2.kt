@file:Suppress("ClassName")

package com.ralvolia.core.search.data.repository

import easy.launcher.SponsoredRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * The IO work of SearchRepositoryImpl.getTargetedArticlesRaw: the first page of sponsored posts
 * for the content type, at most limit of them (the sponsored API takes no locale).
 */
class `SearchRepositoryImpl$getTargetedArticlesRaw$2`(
    @Suppress("unused") private val repository: SearchRepositoryImpl,
    private val contentType: String,
    @Suppress("unused") private val locale: String?,
    private val limit: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        KoinJavaComponent.get<SponsoredRepository>(SponsoredRepository::class.java)
            .searchPosts(contentType, null, 1).data?.articles.orEmpty().take(limit)
}
