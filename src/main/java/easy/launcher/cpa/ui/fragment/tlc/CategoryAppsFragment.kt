package easy.launcher.cpa.ui.fragment.tlc

import easy.launcher.ExploreContent
import easy.launcher.OfferListFragment
import easy.launcher.cpa.data.api.model.CpaOffer

/** The offers of the category named in the "app_category_name" argument (App or Game). */
class CategoryAppsFragment : OfferListFragment() {
    override fun select(content: ExploreContent): List<CpaOffer> {
        val category = requireArguments().getString("app_category_name")
        return content.samples.filter { it.category.name.equals(category, ignoreCase = true) }.flatMap { it.offers }
    }
}
