package easy.launcher

/** Collects the application's task settings before they are fixed in a [SettingsHolder]. */
class SettingsBuilder(flags: Int) {
    /** How many tasks may run at once. */
    @JvmField
    var parallelism: Int = 0

    @JvmField
    var store: SettingsStore? = null
}
