package easy.launcher

/** Marks that the app list should be recomputed once it is visible again. */
class AppsRefreshState {
    @JvmField
    var pending: Boolean = false
}
