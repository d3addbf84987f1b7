/*
 * Error result state holding an optional cause and message, printed as Error.
 */
package easy.launcher

data class ErrorState2(
    val exception: Throwable?,
    val message: String?,
) : ResultState {
    override fun toString(): String = "Error(exception=$exception, message=$message)"
}
