package easy.launcher

/** The screens to call back when the home button closes the system dialogs. */
class CallbackRegistry(val kind: Int) {
    val listeners: MutableList<Refreshable> = ArrayList()
}
