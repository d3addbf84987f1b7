package easy.launcher

/**
 * The news list's request: the category whose articles are shown.
 */
data class SourceSelection(@JvmField val entity: NewsCategoryEntity)
