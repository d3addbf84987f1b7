package easy.launcher

/** The topic push handlers of the manifest, made on the first intercepted message; null until then. */
object PushHandlers {
    @Volatile
    var handlers: List<BasePushHandler>? = null
}
