package easy.launcher

/** Whether a feature is on. */
fun interface FeatureCheck {
    fun isEnabled(): Boolean
}
