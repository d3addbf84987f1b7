/*
 * A failed UiResult carrying its throwable, which may be null.
 */
package easy.launcher

data class ErrorResult<out T>(
    val exception: Throwable?,
) : UiResult<T> {
    override fun toString(): String = "Error(exception=$exception)"
}
