package easy.launcher

/**
 * Holds a page number, an available count and a nullable wallpaper list.
 */
data class WallpapersUiState(
    val page: Int,
    val available: Int,
    val wallpapers: List<*>?
) {
    override fun toString(): String = "WallpapersUiModel(page=$page, available=$available, wallpapers=$wallpapers)"
}
