/*
 * Pairs a category with its offers; isSelected is declared in the body, so it is left out of
 * equals, hashCode and copy.
 */
package easy.launcher

import easy.launcher.cpa.data.api.model.CpaCategory
import easy.launcher.cpa.data.api.model.CpaOffer

data class ExploreSample(
    val category: CpaCategory,
    val offers: List<CpaOffer>,
) {
    var isSelected: Boolean = false
}
