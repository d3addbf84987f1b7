package easy.launcher

/** A page of a [easy.launcher.widget.LauncherPagerLayout] that keeps its content clear of the bars. */
interface InsetsAwarePage {
    /** [topBarHeight] is the height of the layout's top bar, [bottomInset] the window's bottom inset. */
    fun applyInsets(topBarHeight: Int, bottomInset: Int)
}
