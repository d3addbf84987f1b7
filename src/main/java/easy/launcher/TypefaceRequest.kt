/*
 * Key for one typeface lookup. Its equality compares the style and synthesis codes through
 * FontStyleCodes and FontSynthesisCodes, and toString prints them in readable form.
 */
package easy.launcher

data class TypefaceRequest(
    val fontFamily: FontFamilySpec?,
    val fontWeight: FontWeightSpec,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        // Style and synthesis are compared through isSame rather than plain integer comparison.
        if (!FontStyleCodes.isSame(fontStyle, other.fontStyle)) return false
        if (!FontSynthesisCodes.isSame(fontSynthesis, other.fontSynthesis)) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fontFamily?.hashCode() ?: 0
        // Only the weight number of fontWeight feeds the hash. For example, a null family and key
        // with weight 400, style 0 and synthesis 0 give 400, then 12400, 384400 and finally
        // 11916400.
        result = 31 * result + fontWeight.weight
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSynthesis.hashCode()
        result = 31 * result + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=${FontStyleCodes.describe(fontStyle)}, " +
            "fontSynthesis=${FontSynthesisCodes.describe(fontSynthesis)}, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
