package easy.launcher

/** The application's task settings, fixed from a [SettingsBuilder]. */
class SettingsHolder(builder: SettingsBuilder) {
    @JvmField
    val parallelism: Int = builder.parallelism

    @JvmField
    val store: SettingsStore? = builder.store
}
