/*
 * Merges explore and sample offers, keeps the first of each id (explore's wins), and sorts by
 * rating, highest first.
 */
package easy.launcher

import easy.launcher.cpa.data.api.model.CpaOffer

/** Every offer, the best rated first. */
class TopRatedFragment : OfferListFragment() {
    override fun select(content: ExploreContent): List<CpaOffer> =
        (content.explore + content.samples.flatMap { it.offers }).distinctBy { it.id }.sortedByDescending { it.rating }
}
