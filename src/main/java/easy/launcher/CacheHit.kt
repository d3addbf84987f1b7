/*
 * A cached value together with its recorded age.
 */
package easy.launcher

data class CacheHit(
    val value: Any?,
    val age: Long
)
