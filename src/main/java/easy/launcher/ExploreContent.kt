package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

/**
 * The explore screen: the carousel's offers, and each category with its offers.
 */
data class ExploreContent(val explore: List<CpaOffer>, val samples: List<ExploreSample>)
