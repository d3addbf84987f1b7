package easy.launcher

/** A home-screen page that is told how much of it the pager shows (1 centred, 0 off screen). */
interface PageView {
    fun setVisibleFraction(fraction: Float)
}
