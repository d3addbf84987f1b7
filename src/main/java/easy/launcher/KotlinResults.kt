package easy.launcher

/** Reads kotlin.Result values that Java code gets boxed (Java can't call Result's mangled members). */
object KotlinResults {
    /** The value of a successful Result, or null for a failed one. */
    @JvmStatic
    fun valueOrNull(box: Any?): Any? = (box as Result<*>).getOrNull()

    /** The failure of a Result that Java gets boxed, or null for a successful one. */
    @JvmStatic
    fun failureOrNull(box: Any?): Throwable? = (box as Result<*>).exceptionOrNull()

    /** The failure of a Result that Java holds unboxed (as returned by a Kotlin function), or null. */
    @JvmStatic
    @JvmName("exceptionOrNull")
    fun exceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()

    /** Whether a Result that Java holds unboxed is a success. */
    @JvmStatic
    @JvmName("isSuccess")
    fun isSuccess(result: Result<Any?>): Boolean = result.isSuccess
}
