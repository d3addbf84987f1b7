/*
 * Pairs an identifier with the baseline reference it anchors to.
 */
package easy.launcher

internal data class BaselineAnchor(
    val id: Any,
    val reference: BaselineReference
)
