/*
 * Text link annotation identified by a tag, with optional styles that linkStyles hands back
 * unchanged. Two annotations are equal only when both tag and styles match. toString shows the tag
 * but not the styles.
 */
package easy.launcher

class ClickableLinkAnnotation(
    @JvmField val tag: String,
    @JvmField val styles: LinkStyleSet?
) : TextLinkAnnotation() {

    override fun linkStyles(): LinkStyleSet? = styles

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableLinkAnnotation) return false

        val that = other
        if (this.tag != that.tag) return false
        if (this.styles != that.styles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        // Null styles contribute 0 to the hash.
        result = 31 * result + (styles?.hashCode() ?: 0)
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "LinkAnnotation.Clickable(tag=$tag)"
    }
}
