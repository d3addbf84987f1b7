package easy.launcher

/** Reads kotlin.Result values that Java code gets boxed (Java can't call Result's mangled members). */
object KotlinResults {
    /** The value of a successful Result, or null for a failed one. */
    @JvmStatic
    fun valueOrNull(box: Any?): Any? = (box as Result<*>).getOrNull()
}
