/*
 * Result of one image request: drawable, sampling flag, source and optional disk cache key.
 */
package easy.launcher

import coil3.decode.DataSource

data class ExecuteResult(
    val image: DrawableResult,
    val isSampled: Boolean,
    val dataSource: DataSource,
    val diskCacheKey: String?
)
