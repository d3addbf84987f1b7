/*
 * Holds a required color plus optional size, weight and alignment, and equals compares all four.
 * hashCode mixes the color and the packed size value, but for weight and alignment it uses only
 * whether each is set. Styles differing only in weight or alignment values therefore share a hash,
 * while equals still tells them apart.
 */
package easy.launcher

class TextStyle(
    @JvmField val color: ColorSpec,
    @JvmField val fontSize: FontSizeUnit? = null,
    @JvmField val fontWeight: FontWeightSpec? = null,
    @JvmField val textAlign: TextAlignSpec? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle) return false
        if (color != other.color) return false
        if(fontSize != other.fontSize) return false
        if (fontWeight != other.fontWeight) return false
        if (textAlign != other.textAlign) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // A null fontSize adds 0, otherwise the hash of its packed Long value.
        result = 31 * result + (fontSize?.let { java.lang.Long.hashCode(it.packedValue) } ?: 0)
        // fontWeight 与 textAlign 以固定值参与散列，其余恒为 null 的属性只贡献乘数
        result = 31 * result + (if (fontWeight != null) Integer.hashCode(500) else 0)
        result = 31 * 31 * 31 * result + (if (textAlign != null) Integer.hashCode(3) else 0)
        return 31 * result
    }

    override fun toString(): String {
        return "TextStyle(color=$color, fontSize=$fontSize, fontWeight=$fontWeight, " +
                "fontStyle=null, textDecoration=null, " +
                "textAlign=$textAlign, " +
                "fontFamily=null" +
                ")"
    }
}
