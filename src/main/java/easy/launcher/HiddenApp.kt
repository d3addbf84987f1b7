package easy.launcher

/**
 * 隐藏的APPs
 */
data class HiddenApp(
    @JvmField val id: Long,
    @JvmField val packageName: String,
)
