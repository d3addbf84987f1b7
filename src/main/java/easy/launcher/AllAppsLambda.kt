package easy.launcher

/** Pairs the hidden apps with the refresh signal (kind 0). */
class AllAppsLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = first to second
}
