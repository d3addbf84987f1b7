package easy.launcher

import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.cpa.data.api.model.CpaOffer

/**
 * The offers the explore screens show, from the CPA service. Offers whose app is already
 * installed are left out.
 */
class WorkspaceSettings(private val remote: CpaRemoteDataSource) {

    /**
     * The carousel (the drawer's offers) and one sample per category that has offers; the first
     * sample is selected. Fails when the service answers with an error or with no offers at all.
     */
    suspend fun loadExplore(isInstalled: (String) -> Boolean): ResultState<ExploreContent> = try {
        val explore = remote.drawerOffers(EXPLORE_LIMIT).data?.offers.orEmpty().filterNot { isInstalled(it.appId) }
        val categories = categories()
        val samples = categories.mapNotNull { category ->
            marketOffers(category).filterNot { isInstalled(it.appId) }
                .takeIf { it.isNotEmpty() }?.let { ExploreSample(category, it) }
        }
        samples.firstOrNull()?.isSelected = true
        if (explore.isEmpty() && samples.isEmpty()) ResultFactory.error(IllegalStateException("No offers found"))
        else SuccessState(ExploreContent(explore, samples))
    } catch (e: Exception) {
        ResultFactory.error(e)
    }

    suspend fun categories(): List<CpaCategory> {
        val (data, response) = remote.categories()
        if (!response.isSuccessful || data == null) throw RuntimeException(response.message)
        return data
    }

    private suspend fun marketOffers(category: CpaCategory): List<CpaOffer> =
        remote.marketOffers(SCREEN_NAME, category.id, 1, "").data?.offers.orEmpty()

    companion object {
        const val EXPLORE_LIMIT = 15
        const val SCREEN_NAME = "explore"
    }
}
