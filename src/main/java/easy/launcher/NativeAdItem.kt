/*
 * Ad list entry whose stable key is the hash of category_index.
 */
package easy.launcher

data class NativeAdItem(
    val index: Int,
    val category: String
) : StableKey(("${category}_${index}").hashCode())
