package easy.launcher

/** A colour picked on ColorBarsViewGroup, with the shade and hue bars' progress that give it. */
data class ColorSelection(
    @JvmField val color: Int,
    @JvmField val secondaryProgress: Int,
    @JvmField val primaryProgress: Int,
)
