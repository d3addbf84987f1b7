/*
 * Emits a LoadingState, then one success or error result. A non-empty query is run through six
 * providers in a fixed order, each also given the lowercased labels taken so far. An empty query
 * asks only the topic provider.
 */
package com.ralvolia.feature.search2.ui.main

import easy.launcher.FlowBuilderScope
import easy.launcher.LoadingState
import easy.launcher.ResultFactory
import easy.launcher.SearchViewModel2
import easy.launcher.SuccessState

suspend fun FlowBuilderScope.suggestItems(query: String, viewModel: SearchViewModel2) {
    emit(
        LoadingState(null)
    )
    runCatching {
        // Its size is the running count of accepted entries and sets each later provider's quota.
        val usedTargets = ArrayList<String>()
        if (query.isNotEmpty()) {
            val directoryEntries = viewModel.userExperienceProvider.suggest(query, usedTargets, 1)
            usedTargets.addAll(directoryEntries.map { it.text.lowercase() })

            val appEntries = viewModel.appFeatureProvider.suggest(query, usedTargets, 3)
            usedTargets.addAll(appEntries.map { it.info.label.lowercase() })

            // Quotas are running totals: if earlier providers give 1 and 2 entries, size is 3, so
            // links may add 2 to reach 5.
            val linkEntries = viewModel.linkProvider.suggest(query, usedTargets, 5 - usedTargets.size)
            usedTargets.addAll(linkEntries.map { it.link.brand.lowercase() })

            val autoEntries = viewModel.topicProvider.suggest(query, usedTargets, 8 - usedTargets.size)
            usedTargets.addAll(autoEntries.map { it.topic.title.lowercase() })

            val recentSearches = viewModel.recentProvider.suggest(query, usedTargets, 10 - usedTargets.size)
            usedTargets.addAll(recentSearches.map { it.text.lowercase() })

            // This last quota caps the whole list at 15 entries.
            val mostSearches = viewModel.autocompleteProvider.suggest(query, usedTargets, 15 - usedTargets.size)
            usedTargets.addAll(mostSearches.map { it.text.lowercase() })

            listOf(
                *directoryEntries.toTypedArray(),
                *appEntries.toTypedArray(),
                *linkEntries.toTypedArray(),
                *autoEntries.toTypedArray(),
                *recentSearches.toTypedArray(),
                *mostSearches.toTypedArray(),
            )
        } else {
            // No query, no exclusions and no limit, so all topics the provider offers come back.
            viewModel.topicProvider.suggest(null, emptyList(), Int.MAX_VALUE)
        }

    }.fold(
        onSuccess = {
            emit(SuccessState(it))
        },
        onFailure = {
            emit(
                ResultFactory.error(it)
            )
        }
    )

}
