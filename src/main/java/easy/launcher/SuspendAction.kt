package easy.launcher

/**
 * Single suspending operation that returns a result of any type, possibly null.
 */
interface SuspendAction {
    suspend fun run(): Any?
}
