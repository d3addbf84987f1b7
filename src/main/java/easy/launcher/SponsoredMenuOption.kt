package easy.launcher

/**
 * An entry of the sponsored post's menu: 0 interested, 1 not interested, 2 open the permalink.
 */
data class SponsoredMenuOption(val id: Int)
