/*
 * Declares the search repository type, along with a static helper that streams targeted or
 * sponsored articles for the custom_content type.
 */
package com.ralvolia.core.search.data.repository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public interface SearchRepository {

    /**
     * Targeted or sponsored articles for the custom content type.
     */
    static Flow getTargetedOrSponsoredArticles(SearchRepository searchRepository) {
        // The helper works only with SearchRepositoryImpl; any other implementation fails this
        // cast.
        SearchRepositoryImpl repository = (SearchRepositoryImpl) searchRepository;
        // transformLatest cancels the running inner work each time the outer flow emits again, so
        // only the newest targeted-article emission is followed.
        return FlowKt.transformLatest(
                FlowKt.flow(new SearchRepositoryImpl$getTargetedArticles$1(repository, "custom_content", null, 1, null)),
                new SearchRepositoryImpl$getTargetedOrSponsoredArticles$$inlined$flatMapLatest$1(
                        null,
                        repository,
                        "custom_content",
                        null,
                        1
                )
        );
    }
}
