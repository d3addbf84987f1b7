package easy.launcher

/** The screen last reported to analytics and the parameters later taps carry. */
object ScreenState {
    var lastScreen: String? = null
    var lastScreenParams: Map<String, Any?> = emptyMap()
    var currentScreen: String? = null
    var lastGlobalParams: Map<String, Any?> = emptyMap()

    fun buildScreenParams(name: String, params: Map<String, Any?>?): Map<String, Any?>? =
        mapOf("screen_name" to name) + params.orEmpty()
}
