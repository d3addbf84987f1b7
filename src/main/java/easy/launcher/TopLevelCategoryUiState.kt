/*
 * UI state pairing a featured list with a subcategory map; element types are unchecked.
 */
package easy.launcher

data class TopLevelCategoryUiState(
    val featured: List<*>, val subCategories: Map<*, *>
)
