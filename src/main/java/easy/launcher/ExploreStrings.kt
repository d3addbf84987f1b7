package easy.launcher

/**
 * The explore screen's strings.
 */
object ExploreStrings {
    @JvmField
    val toast_an_error_occurred = R.string.toast_an_error_occurred
}
