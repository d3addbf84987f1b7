package easy.launcher

/**
 * A news category offered among search results; a tap opens the news list on it.
 */
class NewsCategoryItem(@JvmField val category: NewsCategoryEntity)
