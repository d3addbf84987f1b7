package easy.launcher

/**
 * One page of a region's list; a change of region starts the paging over.
 */
data class RegionPageKey(val page: Int, val region: String)
