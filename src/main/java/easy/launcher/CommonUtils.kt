package easy.launcher

/** Small string helpers shared by the app's classes. */
object CommonUtils {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
