package easy.launcher

/** Opens an app, named by its ids on the TV platforms, on the connected TV. */
class AppsScreenHandler(private val launch: (List<String>) -> Unit) {
    fun open(appIds: List<String>) = launch(appIds)
}
